/*
 * Holds the about-us reply as Gson parses it: a status code, the server's message and the about
 * text, all read through getters.
 */
package zensavan.uniformfashion.beanResponse;

public class GetAboutUs {

    private int status;
    private String msg;
    private String information;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getInformation() {
        return information;
    }
}

/*
 * Gson reply of an order-cancel request, with only a status code and a message.
 */
package zensavan.uniformfashion.beanResponse;

public class OrderCancelReq {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

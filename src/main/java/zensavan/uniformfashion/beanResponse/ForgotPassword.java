package zensavan.uniformfashion.beanResponse;

/** Reply of a call whose fields no screen in these sources reads. */
public class ForgotPassword {
}

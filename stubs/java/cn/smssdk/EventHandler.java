package cn.smssdk;

/**
 * Stand-in for the SMS SDK: told the outcome of each request.
 */
public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}

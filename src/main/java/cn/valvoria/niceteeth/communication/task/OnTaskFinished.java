/*
 * Listener for task outcomes; onSucc's Object must be cast to the task's response type.
 */
package cn.valvoria.niceteeth.communication.task;

public interface OnTaskFinished {

    public void onSucc(Object obj);

    public void onFail(String msg);

}

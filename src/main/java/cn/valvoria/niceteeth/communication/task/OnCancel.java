/*
 * Declares a single onClick callback taking no arguments and returning nothing.
 */
package cn.valvoria.niceteeth.communication.task;

public interface OnCancel {

    public void onClick();
}

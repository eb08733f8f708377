/*
 * Declares no members, so an instance carries no request fields.
 */
package cn.valvoria.niceteeth.communication.model;

public class DiagnoseTypeReq {
}

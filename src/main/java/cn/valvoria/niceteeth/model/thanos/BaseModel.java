/*
 * Empty Serializable base that lets its model subclasses be serialized.
 */
package cn.valvoria.niceteeth.model.thanos;

import java.io.Serializable;

public class BaseModel implements Serializable {
}

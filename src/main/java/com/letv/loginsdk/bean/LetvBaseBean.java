package com.letv.loginsdk.bean;

import java.io.Serializable;

/**
 * 最基本的的bean对象,Serializable 使继承此的任何bean都具备序列化的特点
 */
public interface LetvBaseBean extends Serializable {
}

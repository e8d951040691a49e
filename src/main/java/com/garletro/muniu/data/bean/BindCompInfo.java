package com.garletro.muniu.data.bean;

import java.io.Serializable;

/**
 * 扫码绑定公司的返回项，内容未被使用
 */
public class BindCompInfo implements Serializable {
}

package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * 合同跳转传递 参数
 */

public class ContractParameterBean implements Serializable {
}

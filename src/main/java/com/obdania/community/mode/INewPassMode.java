/*
 * Declares the password-reset request; results come back through CallBackListener.
 */
package com.obdania.community.mode;

public interface INewPassMode {
    public void  submitNewPass(String mode,String account,String verifyCode,String password,CallBackListener callBackListener);
}

/*
 * Keeps one sign-in flag in LeftPreference under the SIGN_TAG enum name. checkAccount reads the
 * flag back and calls exactly one of the checker's two callbacks.
 */
package com.mivotec.left.zapp.app;

import com.mivotec.left.zapp.util.LeftPreference;

public class AccountManager {
    private enum SignTag{
        SIGN_TAG;
    }

    public static void setSignState(boolean state){
       LeftPreference.setAppFlag(SignTag.SIGN_TAG.name(),state);
    }

    private static boolean isSignIn() {
       return  LeftPreference.getAppFlag(SignTag.SIGN_TAG.name());
    }

    public static void checkAccount(IUserChecker checker){

        if (isSignIn()){
            checker.onSigIn();
        }else{
            checker.onNotSigIn();
        }
    }
}

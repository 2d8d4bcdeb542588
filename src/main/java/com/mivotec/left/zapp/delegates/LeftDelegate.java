/*
 * Adds a getter that casts the parent fragment to any LeftDelegate subtype, unchecked.
 */
package com.mivotec.left.zapp.delegates;

public abstract class LeftDelegate extends PermissionCheckerDelegate {

    @SuppressWarnings("unchecked")
    public <T  extends LeftDelegate> T getParentDelegate(){
        return (T) getParentFragment();
    }
}

/*
 * Two boolean queries telling whether an object is a member or a guest.
 */
package com.renratix.outings.interfaces;

public interface MemberOrGuest {
    public boolean isMember();
    public boolean isGuest();
}

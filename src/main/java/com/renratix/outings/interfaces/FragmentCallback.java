/*
 * Three no-argument refresh callbacks: the view, the home icons, and by pairing id.
 */
package com.renratix.outings.interfaces;

public interface FragmentCallback {
    public void updateView();
    public void updateHomeIcons();
    public void updateViaPairingId();
}

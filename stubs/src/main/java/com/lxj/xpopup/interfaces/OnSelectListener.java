// Stand-in for XPopup's OnSelectListener (library not served on the registries here).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}

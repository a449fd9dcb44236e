package com.selvania;

/** A lazily created value, such as the home screen's drawer. */
public interface DrawerHolder {
    Object getValue();
}

package com.pridator.map.uicontroller;

/**
 * Map display modes: the view modes and the day/night styles.
 */
public enum EnumMapUI {
    NorthUP_2D,
    CarUp_2D,
    CarUp_3D,
    Type_Light,
    Type_Night,
    Type_AUTO_LIGHT_Night
}

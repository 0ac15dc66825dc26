package com.pridator.map;

/**
 * The settings of a map's UI.
 */
public interface IMogoUiSettings {
}

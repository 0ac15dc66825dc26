package com.pridator.map.navi;

/**
 * The settings of a navigation request.
 */
public class MogoNaviConfig {
}

/*
 * Holds four mutable edge insets, each starting at zero.
 */
package com.melbebex.emojirpg;

public class Margins {

        public float top    = 0f,
                     right  = 0f,
                     bottom = 0f,
                     left   = 0f;
}

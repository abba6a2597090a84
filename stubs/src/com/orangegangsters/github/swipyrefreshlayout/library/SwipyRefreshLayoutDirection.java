/*
 * Stand-in for the SwipyRefreshLayout library, which is not served here.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}

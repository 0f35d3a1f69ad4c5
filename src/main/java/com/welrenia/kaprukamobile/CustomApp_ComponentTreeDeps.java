package com.welrenia.kaprukamobile;

/**
 * Empty marker type; it only carries the component tree's identity and holds no members or state.
 */
public final class CustomApp_ComponentTreeDeps {
}

/*
 * Empty package-private class with no members, fields or methods.
 */
package com.briretor;

class CustomApp_ComponentTreeDeps {
}

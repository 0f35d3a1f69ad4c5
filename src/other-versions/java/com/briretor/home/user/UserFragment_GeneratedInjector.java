/*
 * Declares the single method that injects dependencies into a UserFragment.
 */
package com.briretor.home.user;

public interface UserFragment_GeneratedInjector {
  void injectUserFragment(UserFragment userFragment);
}

package com.welrenia.kaprukamobile.user.step_2;

/**
 * Hilt calls this to fill the injected fields of a LoginStepTwoFragment.
 */
public interface LoginStepTwoFragment_GeneratedInjector {
  void injectLoginStepTwoFragment(LoginStepTwoFragment loginStepTwoFragment);
}

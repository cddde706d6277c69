/*
 * Empty marker event: PracticeChildFragment's onNet refetches on it while its list is empty.
 */
package com.raltaro.question.ui.question_new;

public class NetEvent {
}

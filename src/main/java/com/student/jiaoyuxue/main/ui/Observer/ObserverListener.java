/*
 * Observer side of the pattern; it receives a string update from a subject.
 */
package com.student.jiaoyuxue.main.ui.Observer;

/**
 * 功能描述: 观察者接口
 */
public interface ObserverListener {
  void observerUpData(String string);
}

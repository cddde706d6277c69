package com.talrinex.data.model;

/**
 * 课堂分类；只由不参与构建的 ClassificationAdapter 等读取。
 */
public class ClassificationModel {
}

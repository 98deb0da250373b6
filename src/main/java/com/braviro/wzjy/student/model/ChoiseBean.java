/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.braviro.wzjy.student.model;

public class ChoiseBean {
}

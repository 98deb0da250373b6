package com.braviro.wzjy.student.activity;

import android.content.Intent;

import com.braviro.wzjy.student.MainActivity;
import com.braviro.wzjy.student.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends TestSupport {
    @Test
    public void logsInAndOpensHome() {
        Intent next = login(STUDENT, PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

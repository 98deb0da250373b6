/*
 * Drives the notes tab (tab 4) of the personal space through seeded lessons. A text note opens its
 * content in a dialog, while a picture note starts the picture viewer with a list of image URLs
 * and a start index. The second test shows that the student's own picture comes before the
 * lesson's picture in that list.
 */
package com.braviro.wzjy.student.grkj;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.GRKJMainActivity;
import com.braviro.wzjy.student.picutil.PicViewerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotesTest extends SpaceTestBase {

    /**
     * Note rows sit in the course row's nested list, so call this only on a row that course has
     * already opened.
     */
    private static List<View> notes(View course) {
        return rows((RecyclerView) course.findViewById(R.id.recyclerview));
    }

    @Test
    public void textNoteInDialogAndPictureInViewer() {
        GRKJMainActivity space = openSpace();
        View tab = tab(space, 4);
        showDayOf(tab, R.id.fra_grkj_kqyx_date, "101");
        List<View> notes = notes(course(tab, "《背影》第一课时"));
        assertEquals(Arrays.asList("文本笔记", "查看"), texts(notes.get(0)));
        // Clicking the show control of a text note raises a dialog rather than starting an
        // activity, so the text is read from the latest dialog.
        notes.get(0).findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_text);
        assertEquals("父亲的背影出现了四次，注意每一次的描写角度。", text.getText().toString().trim());

        assertEquals("图片笔记", texts(notes.get(1)).get(0));
        notes.get(1).findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        Intent pic = shadowOf(space).getNextStartedActivity();
        assertEquals(Arrays.asList("http://school-app.example/a/app/files/n1011.png"), pic.getStringArrayListExtra("urls"));
        // Opening the viewer with the same intent checks that it reads the urls extra: one URL
        // gives the counter 1/1.
        PicViewerActivity viewer = open(PicViewerActivity.class, pic);
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_pic_viewer_index)).getText().toString());
    }

    @Test
    public void ownNotesComeFirstAndPictureOpensAtItsIndex() {
        GRKJMainActivity space = openSpace();
        View tab = tab(space, 4);
        showDayOf(tab, R.id.fra_grkj_kqyx_date, "101");
        // Waiting for the day-101 list first keeps that list from arriving late and replacing the
        // day picked next.
        course(tab, "《背影》第一课时");
        pickDate(tab, R.id.fra_grkj_kqyx_date, dayOf("106"));
        List<View> notes = notes(course(tab, "古诗词鉴赏"));
        assertEquals(2, notes.size());
        notes.get(1).findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        Intent pic = shadowOf(space).getNextStartedActivity();
        assertEquals(Arrays.asList("http://school-app.example/a/app/files/sn-s1-106.png",
                "http://school-app.example/a/app/files/n1061.png"), pic.getStringArrayListExtra("urls"));
        assertEquals(1, pic.getIntExtra("index", 0));
    }
}

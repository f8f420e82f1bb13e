/*
 * Edits the profile through MyInfoEditActivity's picker dialogs and photo picker, then checks the
 * saved values on MyInfoActivity, in the photo viewer's URL and on the mine tab; it also checks
 * that logout locks two tabs behind the login popup. The pick helper sets NumberPicker wheels and
 * presses 确定, and the screen helpers come from MineTest.
 */
package com.alneto.motwonhomeyh.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.ScreenTest;
import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.businessmodel.MainActivity;
import com.alneto.motwonhomeyh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyInfoActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyInfoEditActivity;
import com.alneto.motwonhomeyh.popupwindow.NotLoginPopupwindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.alneto.motwonhomeyh.Views.text;
import static com.alneto.motwonhomeyh.Views.views;
import static com.alneto.motwonhomeyh.mine.MineTest.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile, its editing with a new avatar, and logout, from the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest extends ScreenTest {

    @Test
    public void editedProfileShowsOnReopening() throws Exception {
        TestLogin.as("13900009002");
        MainActivity main = onMine(start(MainActivity.class, null));
        mine(main).findViewById(R.id.photo_img).performClick();
        Activity info = openNext(main);
        // The profile has loaded once the nickname shows the backend's value for this number.
        Wait.until(() -> text(info, R.id.nike_et).equals("用户9002"));
        info.findViewById(R.id.right_text).performClick();
        Activity edit = openNext(info);
        assertTrue(edit instanceof MyInfoEditActivity);
        // Waiting for the loaded gender ensures the form is filled before any field is changed.
        Wait.until(() -> text(edit, R.id.sex_tv).equals("男"));
        ((EditText) edit.findViewById(R.id.nike_et)).setText("小九");

        edit.findViewById(R.id.sex_rl).performClick();
        // Sets the gender wheel to 1, then the year wheel to 1990; the values saved are asserted
        // below as 女 and a 1990- birthday.
        pick(1);
        edit.findViewById(R.id.birthday_rl).performClick();
        pick(1990);
        edit.findViewById(R.id.address_rl).performClick();
        Dialog[] area = {null};
        // The area dialog appears only once its data is ready, so the test waits for a showing
        // dialog with two wheels; the array lets the lambda keep the dialog it found.
        Wait.until(() -> (area[0] = ShadowDialog.getLatestDialog()) != null && area[0].isShowing() && views(area[0].getWindow().getDecorView(), NumberPicker.class).size() == 2);
        // Only the first wheel is set; the result is asserted below as 广东省广州市.
        pick(2);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        edit.findViewById(R.id.photo_rl).performClick();
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = image("avatar9.png", 0xff3366cc);
        // Replies to the picker with the file URI, as a gallery would.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Wait.settle();
        edit.findViewById(R.id.add_tv).performClick();
        // The edit screen finishes once the save is done.
        Wait.until(() -> edit.isFinishing());
        destroy(edit);

        // Pausing and resuming MyInfoActivity makes it show the saved profile.
        controller(info).pause().resume();
        Wait.until(() -> text(info, R.id.nike_et).equals("小九"));
        assertEquals("女", text(info, R.id.sex_tv));
        info.findViewById(R.id.right_text).performClick();
        Activity again = openNext(info);
        // the gender options arrive after the profile and leave the saved gender shown
        assertEquals("女", text(again, R.id.sex_tv));
        destroy(again);
        // Only the year wheel was moved, so only the year is checked.
        assertTrue(text(info, R.id.birthday_tv), text(info, R.id.birthday_tv).startsWith("1990-"));
        assertEquals("广东省广州市", text(info, R.id.address_tv));
        info.findViewById(R.id.photo_img).performClick();
        List<String> urls = shadowOf(info).getNextStartedActivity().getStringArrayListExtra("image_urls");
        assertTrue(urls.get(0), urls.get(0).startsWith(TestBackend.get().url() + "/upload/"));
        // The avatar served by the backend must match compressPic.jpg, which sits in the same
        // cache dir as the picked file.
        assertArrayEquals(Files.readAllBytes(new File(photo.getParent(), "compressPic.jpg").toPath()), fetch(urls.get(0)));
        destroy(info);

        // Leaving the mine tab and returning to it makes the tab show the new nickname.
        main.findViewById(R.id.tab01_lv).performClick();
        Wait.settle();
        main.findViewById(R.id.tab05_lv).performClick();
        Wait.until(() -> "小九".contentEquals(((TextView) mine(main).findViewById(R.id.name_tv)).getText()));
    }

    @Test
    public void logoutOpensLoginAndTheLockedTabsAskToLogInAgain() throws Exception {
        TestLogin.as("13900009003");
        MainActivity main = onMine(start(MainActivity.class, null));
        mine(main).findViewById(R.id.photo_img).performClick();
        Activity info = openNext(main);
        assertTrue(info instanceof MyInfoActivity);
        info.findViewById(R.id.quit_tv).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定要退出登录吗？", ((TextView) confirm.getContentView().findViewById(R.id.content_tv)).getText().toString());
        confirm.getContentView().findViewById(R.id.sure_tv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // Logout clears the login flag, and the key "id " (read as written, with its trailing
        // space) is now empty.
        assertFalse(BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false));
        assertEquals("", BaseApplication.mSharedPrefConfigUtil.getString("id ", ""));
        destroy(info);
        Wait.settle();
        // Each locked tab shows NotLoginPopupwindow; it is closed before the next tab is clicked.
        for (int tab : new int[]{R.id.tab04_lv, R.id.tab05_lv}) {
            main.findViewById(tab).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup instanceof NotLoginPopupwindow && popup.isShowing());
            popup.getContentView().findViewById(R.id.close_img).performClick();
            Wait.settle();
        }
    }

    /** Sets the wheels of the picker dialog on screen (as a finger would) and presses 确定. */
    static void pick(int... values) {
        // Acts on the latest dialog, setting its wheels in the order views finds them; wheels past
        // the given values are left as they are.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            // setValueInternal with true notifies the value-change listener as a scroll would,
            // which NumberPicker.setValue does not.
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
        }
        for (TextView tv : views(dialog.getWindow().getDecorView(), TextView.class)) {
            // Every TextView that reads 确定 is clicked.
            if ("确定".contentEquals(tv.getText())) {
                tv.performClick();
            }
        }
        Wait.settle();
    }
}

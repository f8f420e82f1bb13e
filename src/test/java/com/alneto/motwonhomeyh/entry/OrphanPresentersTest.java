/*
 * Drives two presenters directly, with no screen involved, against the test backend. Each
 * presenter gets an anonymous view that appends its callbacks to a list. The test waits for the
 * list to grow, then checks the recorded values. The static block touches the backend before any
 * test runs.
 */
package com.alneto.motwonhomeyh.entry;

import android.content.Context;

import com.alneto.motwonhomeyh.TestBackend;
import com.alneto.motwonhomeyh.TestLogin;
import com.alneto.motwonhomeyh.Wait;
import com.alneto.motwonhomeyh.bean.MessageBean;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.SealAppContract;
import com.alneto.motwonhomeyh.businessmodel.contract.SystemMessageContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.SealAppPresenter;
import com.alneto.motwonhomeyh.businessmodel.presenter.SystemMessagePresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The presenters no screen calls, each against the backend stand-in with a view of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanPresentersTest {
    static {
        // Runs once when the class loads, before any test builds a presenter that talks to the
        // backend.
        TestBackend.get();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void sealAppLoadsTheUserById() throws Exception {
        // TestLogin.as returns the signed-in user, and that user's id is what the presenter
        // requests.
        UserBean me = TestLogin.as("13900014002");
        // Holds both a UserBean and the "fail" marker, in the order the callbacks arrive.
        List<Object> got = new ArrayList<>();
        SealAppPresenter presenter = new SealAppPresenter(new SealAppContract.SealAppView() {
            public void onSuccess(UserBean userBean) {
                got.add(userBean);
            }

            public void onFail() {
                got.add("fail");
            }
        }, app());
        presenter.onGetData(me.getId());
        Wait.until(() -> got.size() == 1);
        assertEquals("13900014002", ((UserBean) got.get(0)).getMobile());
        // someone else's details are refused
        presenter.onGetData(me.getId() + "9");
        Wait.until(() -> got.size() == 2);
        assertEquals("fail", got.get(1));
    }

    @Test
    public void systemMessageLoadsTheLatestAnnouncement() {
        // onFail records nothing here, so a failure leaves the list empty and the wait times out
        // instead of passing.
        List<MessageBean> got = new ArrayList<>();
        // Unlike SealAppPresenter, this presenter takes only a context, and its view is attached
        // afterwards.
        SystemMessagePresenter presenter = new SystemMessagePresenter(app());
        presenter.attachView(new SystemMessageContract.systemMessageView() {
            public void onSuccess(MessageBean messageBean) {
                got.add(messageBean);
            }

            public void onFail() {
            }
        });
        presenter.onGetData();
        Wait.until(() -> got.size() == 1);
        // Serialising with Gson reads the fields by their JSON names, without depending on the
        // bean's getters.
        JsonObject shown = new Gson().toJsonTree(got.get(0)).getAsJsonObject();
        assertEquals("801", shown.get("id").getAsString());
        assertEquals("春季养生节", shown.get("title").getAsString());
    }
}

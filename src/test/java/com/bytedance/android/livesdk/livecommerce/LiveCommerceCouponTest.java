/*
 * Three Robolectric tests cover the coupon side of a live room. A coupon row is bound to an
 * ECCouponInfo, and its use button's click becomes a Bundle of ids for a handler whose callback
 * disables the button. A ResponseHandler feeds either a list answer or a failed task into
 * ECCouponViewModel's two lists and its empty event. The coupon sheet, given two coupons, reports
 * each as exposed, formats the discount and passes a tap to its click handler. The @Before hook
 * makes the arch task executor run work inline, so LiveData updates land before each assertion.
 */
package com.bytedance.android.livesdk.livecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.android.livesdk.livecommerce.card.ECCouponItem;
import com.bytedance.android.livesdk.livecommerce.card.ECCouponListResponse;
import com.bytedance.android.livesdk.livecommerce.iron.ui.ECCouponViewModel;
import com.bytedance.android.livesdk.livecommerce.iron.ui.ResponseHandler;
import com.bytedance.android.livesdk.livecommerce.model.ECCouponInfo;
import com.bytedance.android.livesdk.livecommerce.iron.ui.ECCouponDialogFragment;
import com.bytedance.android.livesdk.livecommerce.view.coupon.CouponView;
import com.bytedance.android.livesdk.livecommerce.view.coupon.ECNewAddCouponLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import bolts.Task;

/** The room's coupon rows and sheet, and the coupon list answer that feeds them. */
@RunWith(RobolectricTestRunner.class)
public class LiveCommerceCouponTest {

    @Before
    public void liveDataOnThisThread() {
        // Runs every LiveData post and disk task at once on the calling thread and reports that
        // thread as main. This lets setValue, postValue and observeForever work from the test
        // thread, and the view model's values can be read right after the handler returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void reset() {
        // Passing null puts the executor back on its default, so the inline delegate does not
        // carry over into other tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void tappingTheUseButtonHandsTheCouponIdsToTheHandlerAndTheCallbackDisablesIt() {
        Context context = RuntimeEnvironment.getApplication();
        ECNewAddCouponLayout row = new ECNewAddCouponLayout(context);
        ECCouponInfo coupon = new ECCouponInfo();
        coupon.setMetaId("m1");
        coupon.setShopId("s9");
        coupon.setSelfShop(1);
        row.bindCoupon(coupon);
        // The use button is taken as the first child of the action container; the rebind check
        // below expects the container to hold exactly one child.
        FrameLayout actions = (FrameLayout) row.findCachedViewById(R.id.operationActionContainer);
        TextView button = (TextView) actions.getChildAt(0);
        assertEquals(context.getString(R.string.ec_set_in_use), button.getText().toString());

        button.performClick(); // no handler yet: nothing happens
        // A one-slot array lets the lambda hand the received Bundle back out, since a Java lambda
        // can only capture effectively final locals.
        Bundle[] got = new Bundle[1];
        row.setHandler((bundle, callback) -> {
            got[0] = bundle;
            // Calling the callback straight away is what makes the row disable its button, which
            // is checked below.
            callback.invoke();
        });
        button.performClick();
        assertEquals("m1", got[0].getString("meta_id"));
        assertEquals("s9", got[0].getString("shop_id"));
        assertEquals(1, got[0].getInt("self_shop"));
        assertFalse(button.isEnabled());

        row.bindCoupon(coupon); // a rebind keeps a single button in the action area
        assertEquals(1, actions.getChildCount());
    }

    @Test
    public void listsArePostedSeparatelyAndAFailedOrEmptyAnswerFiresTheEmptyEvent() {
        ECCouponItem item = new ECCouponItem("m1", "s1");
        ECCouponViewModel model = new ECCouponViewModel();
        int[] empty = {0};
        // The counter is an array for the same capture reason. observeForever needs no lifecycle
        // owner, and each firing of the empty event adds one.
        model.getEmptyCouponEvent().observeForever(v -> empty[0]++);

        // This answer has no use coupons and one more coupon. The empty use list is not posted, so
        // its LiveData stays null; the more list gets the item, and the empty event does not fire.
        ECCouponListResponse onlyMore = new ECCouponListResponse(Collections.emptyList(), Collections.singletonList(item));
        new ResponseHandler(model).then(Task.forResult(onlyMore));
        assertNull(model.getUseCouponList().getValue());
        assertEquals(Collections.singletonList(item), model.getMoreCouponList().getValue());
        assertEquals(0, empty[0]);

        ECCouponListResponse refused = new ECCouponListResponse(Collections.singletonList(item), Collections.emptyList());
        // With status code 8 set, the answer counts as refused even though its use list has an
        // item. No use list is posted, and the empty event fires for the first time.
        refused.statusCode = 8;
        new ResponseHandler(model).then(Task.forResult(refused));
        assertNull(model.getUseCouponList().getValue());
        assertEquals(1, empty[0]);

        // A failed task, rather than an answer, fires the empty event again, which brings the
        // count to 2.
        new ResponseHandler(model).then(Task.forError(new IllegalStateException("offline")));
        assertEquals(2, empty[0]);
    }

    @Test
    public void theCouponSheetShowsTheDiscountReportsItsCouponsAndHandsAGetOnToItsHandler() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ECCouponInfo discount = new ECCouponInfo();
        discount.setCouponUrl("https://coupon/1");
        discount.setCouponType(1);
        // This coupon's stored discount of 0.75 is expected on screen as 7.5 followed by the
        // suffix string, which is ten times the stored value.
        discount.setDiscount(0.75);
        discount.setRemainingCount(3);
        discount.setCanApply(true);
        ECCouponInfo cash = new ECCouponInfo();
        cash.setCouponUrl("https://coupon/2");
        cash.setCouponType(2);
        cash.setAmount(5);
        cash.setRemainingCount(1);
        cash.setCanApply(true);
        List<String> exposed = new ArrayList<>();
        List<String> clicked = new ArrayList<>();
        ECCouponDialogFragment sheet = new ECCouponDialogFragment();
        sheet.setCoupons(Arrays.asList(discount, cash));
        sheet.setClickHandler(new CouponView.ClickHandler() {
            // The callback argument is never called, so the sheet gets no result for the tap; the
            // test only records which URL was tapped.
            @Override public void onCouponClick(String couponUrl, Function2<? super Boolean, ? super Integer, Unit> callback) {
                clicked.add(couponUrl);
            }

            @Override public void onCouponExposed(String couponUrl) {
                exposed.add(couponUrl);
            }
        });
        sheet.show(activity.getSupportFragmentManager(), "coupons");
        // Running the main looper lets the fragment transaction commit and the sheet build its
        // coupon views; exposures are checked only after this.
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("https://coupon/1", "https://coupon/2"), exposed);
        // The coupon views sit in a column that is the first child of the sheet's root, in the
        // order the coupons were set, so the discount coupon is at index 0.
        ViewGroup column = (ViewGroup) ((ViewGroup) sheet.requireView()).getChildAt(0);
        CouponView first = (CouponView) column.getChildAt(0);
        assertEquals("7.5" + activity.getString(R.string.ttlive_coupon_zhe_suffix),
                ((TextView) first.findViewById(R.id.coupon_amount_zhe)).getText().toString());
        TextView get = first.findViewById(R.id.coupon_apply);
        assertEquals(activity.getString(R.string.ttlive_coupon_get), get.getText().toString());
        // Clicking the apply button passes the coupon's URL to onCouponClick. Only the discount
        // coupon is clicked, so exactly one URL is recorded.
        get.performClick();
        assertEquals(Collections.singletonList("https://coupon/1"), clicked);
    }
}

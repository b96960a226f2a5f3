/*
 * Shows one package's details from intent extras and lets the user buy it. The buy button passes
 * the product id to the presenter, which answers through payFail or buySuccess, and either result
 * is written into one result TextView.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.presenter.BuyDetailContract;
import com.dorvetro.system.presenter.BuyDetailPresenter;

/*
 * 【套餐详情与购买】
 */
public class BuyDetailsActivity extends BaseActivity<BuyDetailPresenter> implements BuyDetailContract.View {

    /**
     * Defaults to 0 when the extra is missing, and so does the class-hours field.
     */
    private int mProductId;
    /**
     * Kept for the success message after purchase.
     */
    private int mClassHours;
    private TextView mResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_details;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        mProductId = intent.getIntExtra("product_id", 0);
        mClassHours = intent.getIntExtra("product_class_hours", 0);
        setText(R.id.buy_details_name, intent.getStringExtra("product_name"));
        setText(R.id.buy_details_hours, getString(R.string.buy_details_hours, mClassHours));
        setText(R.id.buy_details_price, getString(R.string.buy_details_price, intent.getStringExtra("product_price")));
        setText(R.id.buy_details_sale_price, getString(R.string.buy_details_sale_price, intent.getStringExtra("product_sale_price")));
        setText(R.id.buy_details_unit_price, getString(R.string.buy_details_unit_price, intent.getStringExtra("product_unit_price")));
        setText(R.id.buy_details_expired_day, getString(R.string.buy_details_expired_day, intent.getIntExtra("product_expired_day", 0)));
        mResult = findViewById(R.id.buy_details_result);

        // Back finishes this activity through AppManager.
        findViewById(R.id.buy_details_goback).setOnClickListener(v -> AppManager.getAppManager().finishActivity(this));
        findViewById(R.id.buy_details_btn).setOnClickListener(v -> mPresenter.buy(mProductId));
    }

    /**
     * Casts the found view to TextView, so every id passed here must belong to a TextView in the
     * layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void payFail() {
        mResult.setText(R.string.buy_details_pay_fail);
    }

    @Override
    public void buySuccess(String studentLesson) {
        // The message combines the class hours kept from the intent with the lesson value that the
        // presenter returns.
        mResult.setText(getString(R.string.buy_details_success, mClassHours, studentLesson));
    }
}

/*
 * Shows lesson packages in a single-column list and sends a chosen package to BuyDetailsActivity.
 * The presenter is asked for the list on every onStart, and getProductListSuccess fills the lesson
 * count and gives a non-empty list to classBuyAdapter. A tapped item opens the detail screen with
 * the package's fields as extras only while the agreement flag, toggled in classBuy, is true;
 * otherwise a toast asks the user to tick the agreement. classBuy also opens the agreement page in
 * WebviewActivityV3.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.ProductBean;
import com.dorvetro.system.model.entity.ProductInfosBean;
import com.dorvetro.system.presenter.ClassBuyContract;
import com.dorvetro.system.presenter.ClassBuyPresenter;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.adapter.ClassBuyAdapter;

/*
 * 【课程购买】
 */
public class ClassBuyActivity extends BaseActivity<ClassBuyPresenter> implements ClassBuyContract.View {

    /**
     * 课程适配器
     */
    public ClassBuyAdapter classBuyAdapter;

    /**
     * 协议
     */
    private boolean isAgrement = true;

    /**
     * 当前选中的课
     */
    private ProductBean currentProduct;

    @BindView(R.id.class_buy_rv)
    public RecyclerView mRecycleView;

    @BindView(R.id.class_buy_num_tv)
    TextView tvClassHours;  //课程数

    @BindView(R.id.class_buy_goback)
    public ImageView goback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each onStart, so the list is fetched again whenever the screen comes back into
        // view.
        mPresenter.getProductList(); //套餐数据
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_buy;
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter, which onStart then uses.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();

        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)); //页面布局目前是单列
        classBuyAdapter = new ClassBuyAdapter(this);
        classBuyAdapter.setOnItemClickLisener(new ClassBuyAdapter.OnItemClickLisener() {
            @Override
            public void onItemClick(ProductBean productBean) {
                // The agreement flag starts true, so taps work until the user unticks the box.
                if(isAgrement){
                    Intent intent = new Intent(ClassBuyActivity.this,BuyDetailsActivity.class);

                    // Extras are keyed by plain strings; the receiving screen must read the same
                    // keys.
                    intent.putExtra("product_id",productBean.getProductID());
                    intent.putExtra("product_name",productBean.getProductName());
                    intent.putExtra("product_price",productBean.getProductPrice());
                    intent.putExtra("product_class_hours",productBean.getClassHours());
                    intent.putExtra("product_sale_price",productBean.getSalePrice());
                    intent.putExtra("product_unit_price",productBean.getUnitPrice());
                    intent.putExtra("product_expired_day",productBean.getExpiredDay());

                    startActivity(intent);
                }else{
                    ToastUtils.showLongToast(ClassBuyActivity.this,"请勾选下方购买协议！");
                }
            }

        });
        mRecycleView.setAdapter(classBuyAdapter);

        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen through AppManager.
                AppManager.getAppManager().finishActivity(ClassBuyActivity.this);
            }
        });
    }

    @Override
    public void getProductListSuccess(ProductInfosBean productInfosBean) {
        // The count is set before the list checks, so it updates even when the list is null or
        // empty; in those cases the adapter keeps its earlier items.
        tvClassHours.setText(productInfosBean.getStudentLesson()); //课程数

        if (productInfosBean.getProdutList() == null) return;
        if (productInfosBean.getProdutList().size() == 0) return;

        classBuyAdapter.updatelist(productInfosBean.getProdutList());
    }


    public void classBuy(View view) {
        // Clicks are routed by view id. The agreement view is cast to ImageView, so that id must
        // be an image view; each click flips the flag and swaps its check image.
        switch (view.getId()) {
            case R.id.class_buy_agrement:   //协议
                if(isAgrement){
                    isAgrement = false;
                    ((ImageView)view).setImageResource(R.mipmap.class_buy_uncheck);
                }else{
                    isAgrement = true;
                    ((ImageView)view).setImageResource(R.mipmap.class_buy_check);
                }
                break;
            case R.id.class_buy_txt:   //协议
                // Opens the agreement page with an Orientation extra of 1.
                Intent intent=new Intent(this, WebviewActivityV3.class);
                intent.putExtra("gameUrl","https://h5.edu.example/agreement/purchase/android/index.html");
                intent.putExtra("Orientation",1);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}

package com.dorvetro.system.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.presenter.FunDubbingPresenter;
import com.dorvetro.system.view.widget.CustomViewPager;
import com.dorvetro.system.view.widget.MikeCountDownView;
import com.dorvetro.system.view.widget.MyLoadImage;
import com.dorvetro.system.view.widget.MyVideoView;

public class FunDubbingActivity extends BaseActivity<FunDubbingPresenter> {
    @BindView(R.id.fun_dubbing_pg)
    public CustomViewPager mWordVp;
    @BindView(R.id.fun_dubbing_load_progress)
    public MyLoadImage myLoadImage;
    @BindView(R.id.fun_dubbing_times)
    public TextView mLoadTimeTxt;
    @BindView(R.id.fun_dubbing_record)
    public MikeCountDownView mMikeCountDown;
    @BindView(R.id.fun_dubbing_trophy1)
    public ImageView mTrophy1;
    @BindView(R.id.fun_dubbing_trophy2)
    public ImageView mTrophy2;
    @BindView(R.id.fun_dubbing_trophy3)
    public ImageView mTrophy3;
    @BindView(R.id.fun_dubbing_trophy4)
    public ImageView mTrophy4;
    @BindView(R.id.fun_dubbing_trophy5)
    public ImageView mTrophy5;
    @BindView(R.id.fun_dubbing_unfinshs)
    public TextView mUnFinshs;
    @BindView(R.id.fun_dubbing_compose)
    public ImageView mCompose;
    @BindView(R.id.fun_dubbing_videoview)
    public MyVideoView mVideoView;
    @BindView(R.id.fun_dubbing_playvideo)
    public ImageView mPlayView;
    @BindView(R.id.fun_dubbing_load_gp)
    public Group mCountDownGp;
    @BindView(R.id.fun_dubbing_trophy_gp)
    public Group mTrophyGp;
    @BindView(R.id.fun_dubbing_load_bg1)
    public ImageView mLoadSvgaBg1;
    @BindView(R.id.fun_dubbing_load_bg2)
    public ImageView mLoadSvgaBg2;
    @BindView(R.id.fun_dubbing_load_txt)
    public TextView mLoadSvgaTxt;
    @BindView(R.id.fun_dubbing_load_ll)
    public LinearLayout mLoadLl;
    @BindView(R.id.fun_dubbing_left)
    public ImageView mLeftImg;
    @BindView(R.id.fun_dubbing_right)
    public ImageView mRightImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_dubbing;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}

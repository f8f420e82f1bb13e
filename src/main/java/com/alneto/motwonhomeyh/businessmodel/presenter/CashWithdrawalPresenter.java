/*
 * Posts a withdrawal request with an account type and amount to WISHDRAWSHARE and tells the view
 * whether it went through. A transport error and a reply rejected by FailMsg.showMsg both lead to
 * the same onFail callback.
 */
package com.alneto.motwonhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.businessmodel.contract.CashWithdrawalContract;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalContract.cashWithdrawalView>
        implements CashWithdrawalContract.cashWithdrawalPresenter {

    Context mContext;

    public CashWithdrawalPresenter(Context activity){
        mContext = activity;
    }

    @Override
    public void onWithdrawal(int accountType,String amount) {
        Map<String, String> map = new HashMap<>();
        // accountType becomes decimal text, so 2 is sent as "2". amount is passed untouched, so
        // its format is whatever the caller supplies, and a null stays null.
        map.put("accountType", accountType+"");
        map.put("amount", amount);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.WISHDRAWSHARE,map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if(e!=null)e.printStackTrace();
                if(mView!=null)mView.onFail();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String data = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********"+new Gson().toJson(baseResponse));
                // No payload is read on success; only the code and message decide between
                // onSuccess and onFail.
                if(FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                    if(mView!=null)mView.onSuccess();
                }else{
                    if(mView!=null)mView.onFail();
                }
            }
        });
    }
}

/*
 * Lets the user enter a new pay amount for the item whose id arrives in the "billId" intent extra,
 * and resubmit it. Clicking confirm with a non-empty field opens a confirmation dialog. Accepting
 * it checks that the parsed amount is at least 2, then json() sends parttimeId and cost as a JSON
 * body through HttpData. On a successful response the activity returns result code 0x53 with those
 * two values and finishes. The billId field and the edit field are the state these steps share.
 */
package com.obdania.community.Joker.View.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.PointLengthFilter;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.Joker.model.entiy.Cuizu;
import com.obdania.community.R;
import com.obdania.community.netData.HttpData.HttpData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

public class Edit_activity extends AppCompatActivity {

    @BindView(R.id.ed_back)
    ImageView mEdBack;
    @BindView(R.id.ed_edtext)
    ClearEditText mEdEdtext;
    @BindView(R.id.ed_confirm)
    TextView mEdConfirm;
    /**
     * Holds the request body most recently built by json(). It is overwritten on every submit.
     */
    RequestBody body;
    /**
     * Stays 0 when the launching intent carries no "billId" extra, and that 0 is then sent as
     * parttimeId.
     */
    int billId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        billId = getIntent().getIntExtra("billId",0);
        // setFilters replaces any filters the field already had, so the PointLengthFilter built
        // with 2 is the only input filter applied while typing.
        mEdEdtext.setFilters(new InputFilter[] { new PointLengthFilter(2) });
    }

    @OnClick({R.id.ed_back, R.id.ed_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ed_back:
                finish();
                break;
            case R.id.ed_confirm:
                // Only an empty field is rejected here. Text that is not a number still reaches
                // the dialog and is judged when the dialog is accepted.
                if(mEdEdtext.getText()!=null && !"".equals(mEdEdtext.getText().toString())){
                    AlertDialogAppShow.show(Edit_activity.this, getString(R.string.hint), "确定重新发布吗？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The amount is parsed only when the positive button is
                                    // pressed. "1.99", and text that fails to parse (which becomes
                                    // 0.00), both show the minimum-amount toast, while "2" or
                                    // "15.5" call json(). The dialog is dismissed in either case.
                                    if (convertToDouble(mEdEdtext.getText().toString(), 0.00d)>=2d){
                                        json();
                                    }else{
                                        Toast.makeText(Edit_activity.this,"薪资不能低于2元",0).show();
                                    }
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }else{
                    Toast.makeText(this,"请填写兼职薪资",0).show();
                }
                break;
        }
    }

    public void json() {
        Map map = new HashMap();
        map.put("parttimeId", billId);
        // cost is added only for non-empty text, so the JSON can hold just parttimeId, e.g.
        // {"parttimeId":7}.
        if (!"".equals(mEdEdtext.getText().toString()) && mEdEdtext.getText() != null) {
            map.put("cost", convertToDouble(mEdEdtext.getText().toString(), 0.00d));
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // A response that reaches onNext counts as success; on onError the activity stays open and
        // shows the error message.
        HttpData.getInstance().Geted_(body, new Observer<Cuizu>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Toast.makeText(Edit_activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Cuizu cuizuAndFlow) {
                Intent intent = new Intent();
                intent.putExtra("parttimeId",billId);
                // The cost is read from the field again when the response arrives, not taken from
                // the value that was sent.
                intent.putExtra("cost",convertToDouble(mEdEdtext.getText().toString(), 0.00d));
                // The caller receives result code 0x53 in onActivityResult, together with the
                // "parttimeId" and "cost" extras.
                setResult(0x53,intent);
                Toast.makeText(Edit_activity.this,"重新发布成功",Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * Returns defaultValue for null or empty text and for anything Double.parseDouble rejects. For
     * example, "abc" with a default of 0.00 gives 0.00, and "3.5" gives 3.5.
     */
    public static double convertToDouble(String number, double defaultValue) {
        if (TextUtils.isEmpty(number)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return defaultValue;
        }
    }

}

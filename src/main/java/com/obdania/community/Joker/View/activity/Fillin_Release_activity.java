/*
 * Collects a part-time job posting, checks it and submits it to the server as JSON. The launch
 * extra dutyType picks one of two modes. Day mode (1) uses days chosen on a calendar plus a start
 * and end time of day; hour mode (2) uses a work duration and a validity period, both in seconds.
 * init relabels the form and wires handlers for the chosen mode, and the pickers write into shared
 * fields (list_, str/str2, time, youxiao), while the work address arrives as a GeoBean through a
 * broadcast receiver registered in onCreate. The release button checks the agreement flag and the
 * required fields, then fillin_json builds a map, posts it through HttpData and, on success,
 * broadcasts the result and closes the screen.
 */
package com.obdania.community.Joker.View.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.PointLengthFilter;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.baselibrary.widget.NumericWheelAdapter;
import com.obdania.baselibrary.widget.WheelView;
import com.obdania.community.Joker.model.entiy.dutyHoursBean;
import com.obdania.community.Joker.model.entiy.simple_list;
import com.obdania.community.R;
import com.obdania.community.activity.PartTimeJobVillagePoiSearchActivity;
import com.obdania.community.netData.HttpData.HttpData;
import com.google.gson.Gson;
import com.othershe.calendarview.CalendarView;
import com.othershe.calendarview.DateBean;
import com.othershe.calendarview.listener.OnMonthItemChooseListener;
import com.othershe.calendarview.listener.OnPagerChangeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

public class Fillin_Release_activity extends Activity {

    @BindView(R.id.release_dateview)
    CalendarView release_dateview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.work_date)
    TextView work_date;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.date_text)
    TextView date_text;
    @BindView(R.id.fillin_release_back)
    ImageView fillin_release_back;
    @BindView(R.id.ed_date)
    LinearLayout ed_date;
    @BindView(R.id.ed_time)
    LinearLayout ed_time;
    @BindView(R.id.ed_address)
    LinearLayout ed_address;
    @BindView(R.id.ed_pay)
    ClearEditText ed_pay;
    @BindView(R.id.houseNumber)
    ClearEditText houseNumber;
    @BindView(R.id.ed_content)
    ClearEditText ed_content;
    @BindView(R.id.date_lin)
    LinearLayout date_lin;
    @BindView(R.id.rele_lin)
    LinearLayout rele_lin;
    @BindView(R.id.date_cancel)
    TextView date_cancel;
    @BindView(R.id.date_ensure)
    TextView date_ensure;
    @BindView(R.id.work_time)
    TextView work_time;
    @BindView(R.id.text_address)
    TextView text_address;
    /**
     * The time wheels are not bound by ButterKnife because they live in the dialog layouts; each
     * picker dialog looks them up again and overwrites these fields, so they always point at the
     * most recently opened dialog. In hour mode hour2 and mins2 are never looked up.
     */
    WheelView hour;
    WheelView hour2;
    WheelView mins;
    WheelView mins2;
    @BindView(R.id.release_ensure)
    TextView release_ensure;
    /**
     * Holds the JSON request body of the most recent submission; it is rebuilt on every
     * fillin_json call.
     */
    RequestBody body;
    /**
     * Stays null until the address receiver delivers a bundle. The day-mode release check refuses
     * to submit while it is null, but the hour-mode check does not look at it.
     */
    GeoBean geo;
    @BindView(R.id.protocol_text)
    TextView protocol_text;
    @BindView(R.id.protocol_img)
    ImageView protocol_img;
    @BindView(R.id.rele_title)
    TextView rele_title;
    @BindView(R.id.protocol)
    TextView protocol;
    /**
     * While true the agreement icon shows sm_g and release is allowed; each tap on the icon or its
     * text flips it.
     */
    boolean sm = true;//第一次默认为开启
    /**
     * Tells the shared hour/minute dialog whether its result goes to youxiao (true, set by the
     * date row) or to time (false, set by the time row).
     */
    boolean pdd = true;//开、始有效时间标识
    String time1 = "";
    String title_ = "";
    /**
     * Read once from the launch intent; any value other than 2 takes the day-mode layout and
     * pickers, but release validation and fillin_json branch on exactly 1 versus everything else.
     */
    int dutyType = 0;
    int time = 0;//工作时长的秒钟数
    int youxiao = 0;//有效时间的秒钟数
    /**
     * A single instance is reused, so a later submit overwrites days, start/end time or duration
     * on the same object before it is serialized.
     */
    dutyHoursBean dutyHours = new dutyHoursBean();
    /**
     * str and str2 hold the day-mode start and end as "HH:mm", e.g. "09:00" and "09:15"; an empty
     * string means no valid range has been chosen yet.
     */
    String str = "";
    String str2 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fillin__release_activity);
        // Binding has to happen before init, because init immediately reads and wires the bound
        // views.
        ButterKnife.bind(this);
        init();
        // The receiver listens for an action equal to this class's name and reads the GeoBean from
        // the bundle under that same name as key, so a sender must use it for both.
        initRefreshBroadcastReceiver(Fillin_Release_activity.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (bundle != null) {
                    geo = (GeoBean) bundle.getSerializable(Fillin_Release_activity.class.getName());
                    text_address.setText(geo.getBuildingName());
                    text_address.setTextColor(0xff323232);
                    // Once an address has been chosen the pay field's cursor is hidden; it
                    // reappears only when the pay field is tapped again.
                    ed_pay.setCursorVisible(false);
                }
            }
        });

    }

    private void init() {
        ed_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_pay.setCursorVisible(true);
            }
        });
        Intent intent = getIntent();
        dutyType = intent.getIntExtra("dutyType", 0); //dutyType  1 按天 2按时
        title_ = intent.getStringExtra("title");
        // Hour mode reuses the same rows: the time row becomes the work duration and the date row
        // becomes the validity period. The note under it states that the posting is taken down
        // when the timer ends.
        if (dutyType == 2) {
            time_text.setText("工作时长：");
            work_date.setText("有效时间：");
            date_text.setText("计时结束自动下架");
        } else {
            time_text.setText("工作时间：");
            work_date.setText("工作日期：");
        }
        // The icon and the text beside it run the same toggle, so tapping either one flips sm and
        // swaps the image.
        protocol_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sm == true) {
                    protocol_img.setImageResource(R.drawable.sm_c);
                    sm = false;
                } else {
                    protocol_img.setImageResource(R.drawable.sm_g);
                    sm = true;
                }
            }
        });
        protocol_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sm == true) {
                    protocol_img.setImageResource(R.drawable.sm_c);
                    sm = false;
                } else {
                    protocol_img.setImageResource(R.drawable.sm_g);
                    sm = true;
                }
            }
        });
        rele_title.setText(title_);
        // The calendar is initialised before its initial date is read. That date then sets the
        // header and is put into list_, so day mode starts with one selected day even if the
        // calendar is never opened.
        release_dateview.init();
        StringBuilder s = new StringBuilder();
        DateBean date = release_dateview.getDateInit();
        title.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");

        // Zero-padded month and day make the string order match calendar order. With padding
        // "-09-" sorts before "-10-"; without it "-9-" would sort after "-10-". Collections.sort
        // on list_ depends on this.
        list_.add(String.format("%d-%02d-%02d", date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]));


        release_dateview.setOnMonthItemChooseListener(new OnMonthItemChooseListener() {
            @Override
            public void onMonthItemChoose(View view, DateBean date, boolean isClick) {
                String d = String.format("%d-%02d-%02d", date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]);
                // A click adds the day. Any other callback removes every entry equal to the day's
                // formatted string.
                if (isClick) {
                    list_.add(d);
                } else {
                    for (int i = 0; i < list_.size(); i++) {
                        if (list_.get(i).toString().equals(d)) {
                            list_.remove(i);
                        }
                    }
                }

            }
        });

        //监听滑动
        release_dateview.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                title.setText(date[0] + "年" + date[1] + "月");
            }
        });


        // The empty listener makes the calendar panel clickable, so taps on its background are
        // consumed by the panel itself.
        date_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 退出日期选择
        date_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date_lin.setVisibility(View.GONE);
                rele_lin.setVisibility(View.VISIBLE);
            }
        });
        ed_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In hour mode this row sets the validity period, so pdd is set to true before the
                // duration dialog opens. In day mode it swaps the form for the calendar panel.
                if (dutyType == 2) {
                    pdd = true;
                    showTimeDialog2();
                } else {
                    date_lin.setVisibility(View.VISIBLE);
                    rele_lin.setVisibility(View.GONE);
                }

            }
        });
        ed_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In hour mode this row sets the work duration (pdd false). Day mode opens the
                // start/end range dialog instead.
                if (dutyType == 2) {
                    pdd = false;
                    showTimeDialog2();
                } else {
                    showTimeDialog();
                }

            }
        });
        date_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only day mode fills the date label from list_. Several days show the earliest
                // one plus a count, e.g. three picks show the first sorted date followed by
                // "等，共3天". An empty list resets the label to the grey placeholder.
                if (dutyType != 2) {
                    if (list_.size() != 0) {
                        if (list_.size() > 1) {
                            Collections.sort(list_);
                            date_text.setText(list_.get(0).toString() + "等，共" + list_.size() + "天");
                        } else if (list_.size() == 1) {
                            date_text.setText(list_.get(0).toString());
                        }

                        date_text.setTextColor(0xff323232);
                    } else {
                        date_text.setText("请填写");
                        date_text.setTextColor(0xffcccccc);
                    }

                    date_lin.setVisibility(View.GONE);
                    rele_lin.setVisibility(View.VISIBLE);
                }
            }
        });
        // Back opens MyRelease_activity and finishes this screen, so the form's state is
        // discarded.
        fillin_release_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Fillin_Release_activity.this, MyRelease_activity.class);
                startActivity(intent);
                finish();

            }
        });
        release_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is shown only while the agreement flag is on; otherwise
                // a toast asks the user to read and accept the agreement first.
                if (sm == true) {
                    AlertDialogAppShow.show(Fillin_Release_activity.this,
                            Fillin_Release_activity.this.getString(R.string.hint), "确定发布吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Day mode needs at least one day, a chosen time range, a
                                    // non-empty pay and an address. Pay is then parsed with a
                                    // default of 0, so text that cannot be parsed counts as 0 and
                                    // is rejected along with anything under 2, e.g. "1.5".
                                    if (dutyType == 1) {
                                        if (list_.size() == 0 || "".equals(str) || "".equals(str) || ed_pay.getText().toString() == null || "".equals(ed_pay.getText().toString()) || geo==null) {
                                            Toast.makeText(Fillin_Release_activity.this, "未填写完整", Toast.LENGTH_LONG).show();
                                        } else if ((convertToDouble(ed_pay.getText().toString(), 0))>=2) {
                                            fillin_json();
                                        } else {
                                            Toast.makeText(Fillin_Release_activity.this, "薪资不能低于两元", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        // Hour mode needs a non-zero duration and a non-zero
                                        // validity period (both in seconds) plus a pay of at least
                                        // 2. The dialog is dismissed after the check whether or
                                        // not a request was sent.
                                        if (time == 0 || youxiao == 0 || "".equals(ed_pay.getText().toString()) || ed_pay.getText().toString() == null) {
                                            Toast.makeText(Fillin_Release_activity.this, "未填写完整", Toast.LENGTH_LONG).show();
                                        } else if ((convertToDouble(ed_pay.getText().toString(), 0)) >= 2) {
                                            fillin_json();
                                        } else {
                                            Toast.makeText(Fillin_Release_activity.this, "薪资不能低于两元", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    Toast.makeText(Fillin_Release_activity.this, "请先阅读并同意兼职协议", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Opens the POI search screen. geo is filled in only when the refresh receiver gets a
        // bundle back.
        ed_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartTimeJobVillagePoiSearchActivity.toPartTimeJobVillagePoiSearchActivity(Fillin_Release_activity.this, false);

            }
        });

        ed_pay.setFilters(new InputFilter[]{new PointLengthFilter(2)});
        protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the agreement page to whatever app handles ACTION_VIEW for the URI.
                Uri uri = Uri.parse("http://terms.example/docs/parttime/terms.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

    }

    private void fillin_json() {

        // Day mode sorts list_ so that its last element is the latest chosen day. That day and the
        // end time str2 make up both the expiry check and the expireTime sent to the server.
        if (dutyType == 1) {
            Collections.sort(list_);
            dutyHours.setDays(list_);
            dutyHours.setType(1);
            dutyHours.setStartTime(str);
            dutyHours.setEndTime(str2);
        // youxiao is only ever set in hour mode, so here a1 is normally the current time in epoch
        // seconds. a2 is the latest day at its end time in epoch seconds; when a2 is earlier than
        // now the posting is refused with a toast.
        long a1 =Long.parseLong(getTime());
			long a2 =Long.parseLong(getTime2(list_.get(list_.size()-1).toString()+" "+str2));
			
			if(a1>a2){
                Toast.makeText(Fillin_Release_activity.this,"兼职时间无效，请核实",0).show();
			}else{
					// The request is built as a plain map and serialized by Gson. Optional keys
					// (address, buildingName, houseNumber, description) are added only when they
					// have a value, so they are left out of the JSON otherwise.
					Map<String, Object> params = new HashMap<>();
					params.put("title", title_);//兼职名称
					if (geo != null) {
						params.put("geo", geo);
						params.put("address", geo.getAddress());//兼职发布者工作地址
					}
					if (!"".equals(geo.getBuildingName()) && geo.getBuildingName() != null) {
						params.put("buildingName", geo.getBuildingName());//兼职发布者工作地址
					}


					if (!"".equals(houseNumber.getText().toString()) && houseNumber.getText().toString() != null) {
						params.put("houseNumber", houseNumber.getText().toString());//楼号
					}
					if (!"".equals(ed_content.getText().toString()) && ed_content.getText() != null) {
						params.put("description", ed_content.getText().toString());//描述
					}

					// cost is sent as a number parsed from the pay text, e.g. "2.99" becomes 2.99.
					// Validation has already made sure it is at least 2.
					params.put("cost", convertToDouble(ed_pay.getText().toString(), 0));//薪资，应为元的数字，如2.99
					params.put("dutyType", dutyType);
					params.put("dutyHours", dutyHours);
					if (dutyType == 1) {
						params.put("expireTime",getTime2(list_.get(list_.size()-1).toString()+" "+str2));
					} else {
						params.put("expireTime", getTime());
					}
					Gson gson = new Gson();
					String strEntity = gson.toJson(params);
					body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);//申请
					// The Observer runs the outcome. onError shows a toast saying the form is
					// incomplete, and onNext broadcasts the created posting before closing the
					// screen.
					HttpData.getInstance().Getissue_simle(body, new Observer<simple_list>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							Toast.makeText(Fillin_Release_activity.this, "资料未填写完整", Toast.LENGTH_LONG).show();
						}

						@Override
						public void onNext(final simple_list cuizu) {
							Intent intent = new Intent();
							intent.putExtra("simple_list", cuizu);
							intent.setAction("com.joker.job");
							sendBroadcast(intent);

							Toast.makeText(Fillin_Release_activity.this, "发布成功", Toast.LENGTH_LONG).show();
							Fillin_Release_activity.this.finish();

						}
					});
				}
				}else {
            // Hour mode sends only the duration in seconds and type 2 in dutyHours. expireTime is
            // now plus the validity period, worked out by getTime().
            dutyHours.setDuration(time);
            dutyHours.setType(2);

            Map<String, Object> params = new HashMap<>();
            params.put("title", title_);//兼职名称
            if (geo != null) {
                params.put("geo", geo);
                params.put("address", geo.getAddress());//兼职发布者工作地址
               if(!"".equals(geo.getBuildingName()) && geo.getBuildingName()!=null){
                    params.put("buildingName", geo.getBuildingName());
                }
            }



            if (!"".equals(houseNumber.getText().toString()) && houseNumber.getText().toString() != null) {
                params.put("houseNumber", houseNumber.getText().toString());//楼号
            }
            if (!"".equals(ed_content.getText().toString()) && ed_content.getText() != null) {
                params.put("description", ed_content.getText().toString());//描述
            }

            params.put("cost", convertToDouble(ed_pay.getText().toString(), 0));
            params.put("dutyType", dutyType);
            params.put("dutyHours", dutyHours);
            if (dutyType == 1) {
                params.put("expireTime",getTime2(list_.get(list_.size()-1).toString()+" "+str2));
            } else {
                // For example, with a validity of 30 minutes (youxiao 1800), expireTime is the
                // current epoch seconds plus 1800, sent as a string.
                params.put("expireTime", getTime());
            }
            Gson gson = new Gson();
            String strEntity = gson.toJson(params);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);//申请
            HttpData.getInstance().Getissue_simle(body, new Observer<simple_list>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(Fillin_Release_activity.this, "资料未填写完整", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onNext(final simple_list cuizu) {
                    Intent intent = new Intent();
                    intent.putExtra("simple_list", cuizu);
                    intent.setAction("com.joker.job");
                    sendBroadcast(intent);

                    Toast.makeText(Fillin_Release_activity.this, "发布成功", Toast.LENGTH_LONG).show();
                    Fillin_Release_activity.this.finish();

                }
            });
        }
    }

    /**
     * Pages the calendar back one month; the pager listener then updates the year/month header.
     */
    public void lastMonth(View view) {
        release_dateview.lastMonth();
    }

    public void nextMonth(View view) {
        release_dateview.nextMonth();
    }

    /**
     * Builds the day-mode start/end picker inside a full-screen dialog with a translucent
     * background. Because each wheel's adapter starts at 0, a wheel's item index is also its hour
     * or minute value.
     */
    private void showTimeDialog() {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(Fillin_Release_activity.this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.time_picker_layout);
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0x60000000));
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int curHour = c.get(Calendar.HOUR_OF_DAY);
        int curMinuts = c.get(Calendar.MINUTE);
        hour = (WheelView) window.findViewById(R.id.hour);
        hour2 = (WheelView) window.findViewById(R.id.hour2);
        initHour();
        mins = (WheelView) window.findViewById(R.id.mins);
        mins2 = (WheelView) window.findViewById(R.id.mins2);

        initMins();


        // Defaults to a start of 09:00 and an end of 09:15, which passes the range check
        // unchanged.
        hour.setCurrentItem(9);
        mins.setCurrentItem(0);
        hour.setVisibleItems(3);//滑轮显示数目
        mins.setVisibleItems(3);

        hour2.setCurrentItem(9);
        mins2.setCurrentItem(15);
        hour2.setVisibleItems(3);//滑轮显示数目
        mins2.setVisibleItems(3);

        Button ok = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            public void onClick(View v) {
                // An end hour earlier than the start hour clears the range and shows the grey "不限"
                // placeholder. Otherwise str/str2 are formatted, e.g. 9:00 and 17:30 become
                // "09:00,17:30".
                if (hour.getCurrentItem() > hour2.getCurrentItem()) {
                    Toast.makeText(Fillin_Release_activity.this, "工作时间有误，请核实", 0).show();
                    str = "";
                    str2 = "";
                    work_time.setText("不限");
                    work_time.setTextColor(0xffcccccc);
                } else {
                    str = String.format(Locale.CHINA,"%02d:%02d", hour.getCurrentItem(), mins.getCurrentItem());
                    str2 = String.format(Locale.CHINA,"%02d:%02d", hour2.getCurrentItem(), mins2.getCurrentItem());
                    work_time.setText(str + "," + str2);
                    work_time.setTextColor(0xff323232);
                }
                // When the hours are equal the minutes decide: a start minute later than the end
                // minute clears the range again, and equal times are accepted as a zero-length
                // range.
                if (hour.getCurrentItem() == (hour2.getCurrentItem())) {
                    if (mins.getCurrentItem() > mins2.getCurrentItem()) {
                        str = "";
                        str2 = "";
                        work_time.setText("不限");
                        work_time.setTextColor(0xffcccccc);
                        Toast.makeText(Fillin_Release_activity.this, "工作时间有误，请核实", 0).show();
                    } else {
                        str = String.format(Locale.CHINA,"%02d:%02d", hour.getCurrentItem(), mins.getCurrentItem());
                        str2 = String.format(Locale.CHINA,"%02d:%02d", hour2.getCurrentItem(), mins2.getCurrentItem());
                        work_time.setText(str + "," + str2);
                        work_time.setTextColor(0xff323232);
                    }

                }

                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout cancelLayout = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the transparent area outside the picker closes the dialog. Returning false lets
        // the touch go on to normal handling.
        cancelLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });

    }

    /**
     * Hour mode shows unpadded hours ("%d") and day mode shows zero-padded ones ("%02d"), both
     * 0–23. The wheel is cyclic, so scrolling past 23 wraps to 0.
     */
    private void initHour() {
        NumericWheelAdapter numericWheelAdapter;
        if (dutyType == 2) {
            numericWheelAdapter = new NumericWheelAdapter(this, 0, 23,"%d");
        } else {
            numericWheelAdapter = new NumericWheelAdapter(this, 0, 23, "%02d");
        }
        numericWheelAdapter.setLabel(" ");
        numericWheelAdapter.setTextSize(20);
        numericWheelAdapter.setTextColor(Color.BLACK);
        hour.setViewAdapter(numericWheelAdapter);
        hour.setCyclic(true);

        // Only day mode's layout has the second wheel, so hour2 is configured only there; in hour
        // mode it is never looked up.
        if (dutyType != 2) {
            hour2.setViewAdapter(numericWheelAdapter);
            hour2.setCyclic(true);
        }
    }

    /**
     * Same scheme as initHour for minutes 0–59, wrapping past 59 to 0. mins2 is configured only in
     * day mode.
     */
    private void initMins() {
        NumericWheelAdapter numericWheelAdapter;
        if (dutyType == 2) {
            numericWheelAdapter = new NumericWheelAdapter(this, 0, 59,"%d");
        } else {
            numericWheelAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
        }

        numericWheelAdapter.setLabel(" ");
        numericWheelAdapter.setTextSize(20);
        numericWheelAdapter.setTextColor(Color.BLACK);
        mins.setViewAdapter(numericWheelAdapter);
        mins.setCyclic(true);

        if (dutyType != 2) {
            mins2.setViewAdapter(numericWheelAdapter);
            mins2.setCyclic(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns defaultValue for null or empty text and for anything Double.parseDouble rejects,
     * e.g. "abc" gives 0 when the default is 0.
     */
    public static double convertToDouble(String number, double defaultValue) {
        if (!TextUtils.isEmpty(number)) {
            try {
                return Double.parseDouble(number);
            } catch (Exception localException) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    class TimeListener implements TimePicker.OnTimeChangedListener {

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            System.out.println("h:" + hourOfDay + " m:" + minute);
        }
    }

    class OnChangeListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str.substring(0, 10);
        } catch (ParseException e) {

        }
        return re_time;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the device's default time zone and keeps the first ten digits
     * of the millisecond value, which for current timestamps is the epoch seconds, e.g.
     * "1700000000123" becomes "1700000000". A parse failure returns null.
     */
    public static String getTime2(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str.substring(0, 10);
        } catch (ParseException e) {

        }
        return re_time;
    }

    //传时间段
    public static boolean isDateOneBigger(String str1, String str2) {
        // Returns true only when the first date is strictly later; equal dates, or a second date
        // that is later, give false.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Holds the selected days as "yyyy-MM-dd" strings. It starts with the calendar's initial date
     * and is sorted before it is displayed or submitted.
     */
    public List<String> list_ = new ArrayList<>();

    //按时
    private void showTimeDialog2() {
        // Builds the hour-mode picker with one hour wheel and one minute wheel, reusing the hour
        // and mins fields. Both targets start at 0 hours 30 minutes.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(Fillin_Release_activity.this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.time_picker_layout2);
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0x60000000));
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int curHour = c.get(Calendar.HOUR_OF_DAY);
        int curMinuts = c.get(Calendar.MINUTE);

        hour = (WheelView) window.findViewById(R.id.hour);
        initHour();
        mins = (WheelView) window.findViewById(R.id.mins);
        initMins();
        if (pdd) {
            hour.setCurrentItem(0);
            mins.setCurrentItem(30);
        } else {
            hour.setCurrentItem(0);
            mins.setCurrentItem(30);
        }

        hour.setVisibleItems(3);//滑轮显示数目
        mins.setVisibleItems(3);

        Button ok = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            public void onClick(View v) {
                if (pdd) {
                    // Converts the selection to seconds, e.g. 1 hour 30 minutes gives (1*60+30)*60
                    // = 5400. Labels drop the hour part when it is 0, so 0h30 reads "30分钟".
                    youxiao = (hour.getCurrentItem() * 60 + mins.getCurrentItem()) * 60;
                    if (hour.getCurrentItem() == 0) {
                        date_text.setText(mins.getCurrentItem() + "分钟");
                    } else {
                        date_text.setText(hour.getCurrentItem() + "小时" + mins.getCurrentItem() + "分钟");
                    }

                    date_text.setTextColor(0xff323232);
                } else {
                    // The same conversion is stored in time, the work duration that fillin_json
                    // sends as dutyHours.duration.
                    time = (hour.getCurrentItem() * 60 + mins.getCurrentItem()) * 60;
                    if (hour.getCurrentItem() == 0) {
                        work_time.setText(mins.getCurrentItem() + "分钟");
                    } else {
                        work_time.setText(hour.getCurrentItem() + "小时" + mins.getCurrentItem() + "分钟");
                    }

                    work_time.setTextColor(0xff323232);
                }


                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout cancelLayout = (LinearLayout) window.findViewById(R.id.view_none);
        cancelLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });

    }

    public String getTime() {
        // Adds the validity period to the current epoch seconds; with youxiao still 0 this is
        // simply the current time, as day mode uses it.
        long a = System.currentTimeMillis() / 1000;
        long b = a + youxiao;
        String str = String.valueOf(b);
        return str;
    }

    public BroadcastReceiver receiveWorkAddressReceiver;

    public void initRefreshBroadcastReceiver(final String tagAction,
                                             final RefreshBroadcastReceiverListener refreshBroadcastReceiverListener) {
        // The receiver passes the extras bundle to the listener only when the action matches
        // tagAction, and does nothing when the listener is null.
        receiveWorkAddressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (intent.getAction().equals(tagAction)) {
                    if (refreshBroadcastReceiverListener != null) {
                        refreshBroadcastReceiverListener.refreshListener(bundle);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tagAction);
        // From Android 13 (TIRAMISU) on, a receiver registered at runtime must state whether it is
        // exported. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(receiveWorkAddressReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(receiveWorkAddressReceiver, intentFilter);
        }

    }

    /**
     * Sends a broadcast with the given action and bundle. With this class's name as the action, a
     * bundle carrying a GeoBean under that key updates the address here.
     */
    public static void setRefresh(Context mContext,
                                  String tagAction, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(tagAction);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
		   // The receiver is unregistered on teardown. The try block keeps an exception from
		   // unregisterReceiver, such as when the receiver is not registered, from crashing
		   // onDestroy.
		   try {
            if (receiveWorkAddressReceiver != null)
                this.unregisterReceiver(receiveWorkAddressReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

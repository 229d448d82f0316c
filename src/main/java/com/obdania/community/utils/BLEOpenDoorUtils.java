/*
 * Opens a Bluetooth LE door lock for one MAC address and reports the outcome through
 * BleOpenDoorListener. Construction checks LE support and whether the adapter is on, then either
 * shows a dialog or connects: directly if the adapter already knows the device, otherwise after a
 * scan. Once connected it discovers service 1000, enables notifications on characteristic 1002 and
 * writes a handshake and then the password to 1001. Replies on 1002 drive the open command and the
 * final result. Every path ends in onResult, which calls the listener and tears down the
 * connection and all four timers.
 */
package com.obdania.community.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;

import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.community.R;
import com.kcode.lib.utils.ToastUtils;
import com.socks.library.KLog;

import java.lang.reflect.Method;
import java.util.Random;
import java.util.UUID;

/**
 * bluetooth LE
 */
public class BLEOpenDoorUtils {
    private static final String tag = "BLEOpenDoor";
    // 密码
    private long pass = 88888888;
    /**
     * Three bytes filled by getPwd from pass and sent as the last bytes of the password frame;
     * they stay all zero unless getPwd ran.
     */
    private byte[] pwd = new byte[3];
    /**
     * Compared with scanned addresses by exact, case-sensitive String.equals.
     */
    private String macAddress;

    private Context mContext;

    /**
     * Result codes passed to BleOpenDoorListener.result; CODE_OPEN_BLE means the user answered the
     * enable-Bluetooth dialog and no connection was attempted.
     */
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAIL = 2;
    public final static int CODE_OPEN_BLE = 3;
    /**
     * 打开蓝牙
     */
    public final static int REQUEST_ENABLE_BT = 2;

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BleOpenDoorListener mBleOpenDoorListener;
    /**
     * Cached by findBluetoothGattService and cleared in closeBle, so the next lookup fetches the
     * service again.
     */
    private BluetoothGattService UU1000BluetoothGattService;

    /**
     * Set only on the path that connects straight away; used only to log elapsed seconds once the
     * password is accepted.
     */
    private long startTime;
    /**
     * All four values are milliseconds. Field initializers run in textual order, so the timers
     * declared further down are built with these values; changing a field after construction does
     * not change its timer.
     */
    private long kScanTimeOutSec = 5 * 1000, // 扫描超时
            kVerifyPwdSec = 200, // 握手后发送校验密码前的等待时间
            kVerifyPwdTimeOutSec = 3 * 1000, // 发校验密码后等待响应的超时秒数
            kWriteOpenTimeOutSec = 3 * 1000; // 执行开锁命令超时秒数
    boolean isSetcNot = false;
    /**
     * 返回结果监听
     */
    public static interface BleOpenDoorListener {
        void result(int resultCode);
    }

    public BleOpenDoorListener getmBleOpenDoorListener() {
        return mBleOpenDoorListener;
    }

    /**
     * onResult reads this field each time it fires, so a listener set right after construction
     * still sees later results.
     */
    public void setmBleOpenDoorListener(BleOpenDoorListener bleOpenDoorListener) {
        this.mBleOpenDoorListener = bleOpenDoorListener;
    }

    /**
     * pass keeps its default and macAddress stays null, so startAutoConnect goes to a scan.
     */
    public BLEOpenDoorUtils(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * 蓝牙开锁的form
     *
     * @param context
     * @param _pwd
     */
    public BLEOpenDoorUtils(Context context, String mac, String _pwd) {
        // _pwd is parsed as a decimal long; on NumberFormatException getPwd is skipped, so pwd
        // stays {0,0,0} rather than being derived from the default pass.
        this.mContext = context;
        this.macAddress = mac;
        isSetcNot = false;
        try {
            pass = Long.parseLong(_pwd);
            getPwd();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // checkBluetooth returns true when LE is NOT supported; that case only reports CODE_FAIL
        // after the dialog is dismissed.
        if (checkBluetooth()){
            AlertDialogAppShow.show(mContext, mContext.getResources().getString(R.string.hint), "该设备不支持蓝牙4.0", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    KLog.d(tag, "该设备不支持蓝牙4.0");
                    onResult(CODE_FAIL);
                }
            });
        }else if (checkOpenBluetooth()) {
            // The adapter is missing or off. Each button reports CODE_OPEN_BLE, and onResult then
            // tears down via closeBle, so a new instance must be created once Bluetooth is on.
            AlertDialogAppShow.show(mContext, mContext.getResources().getString(R.string.hint), "", "", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // enable() only starts turning the adapter on; true means the request was
                    // accepted, not that it is already on.
                    if (openBluetooth()) {
                        ToastUtils.show(mContext, "");
                    } else {
                        ToastUtils.show(mContext, "");
                    }
                    dialog.dismiss();
                    onResult(CODE_OPEN_BLE);
                    KLog.d(tag, "");
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Casts mContext to Activity, so this button needs an Activity context.
                    toOpenBluetoothSetting();
                    dialog.dismiss();
                    onResult(CODE_OPEN_BLE);
                    KLog.d(tag, "去往蓝牙设置界面");
                }
            });
        } else {
            /**
             * 不需要打开蓝牙
             */
            startTime = System.currentTimeMillis();// 获取开始时间
            startAutoConnect();
        }
    }

    private void connectToDevice(BluetoothDevice device) {
        // autoConnect is false, so this is a direct connection attempt; progress arrives in
        // bluetoothGattCallback.
        mBluetoothGatt = device.connectGatt(mContext, false, bluetoothGattCallback);
        KLog.d(tag, "扫描找到设备");
    }

    /**
     * 开始自动搜索连接
     */
    private void startAutoConnect() {
        // A malformed or null MAC skips getRemoteDevice. A device whose name the adapter does not
        // know also falls through to a scan.
        BluetoothDevice device = BluetoothAdapter.checkBluetoothAddress(macAddress) ? mBluetoothAdapter.getRemoteDevice(macAddress) : null;
        if (device != null && device.getName() != null) {
            connectToDevice(device);
        } else {
            ble_startLeScan();
        }
    }

    private void getPwd() {
        // Splits the low 24 bits of pass, high byte first. For example, pass 0x123456 gives {0x12,
        // 0x34, 0x56}; bits above 23 are dropped by the byte cast.
        pwd[0] = (byte) (pass >> 16);
        pwd[1] = (byte) ((pass % (1 << 16)) >> 8);
        pwd[2] = (byte) (pass % (1 << 8));
    }

    /**
     * 设备是否不支持低功耗蓝牙
     *
     * @return
     */
    protected boolean checkBluetooth() {
        // True means the LE feature is absent, the opposite of what the name suggests.
        return !mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 判断蓝牙是否未打开
     *
     * @return
     */
    protected boolean checkOpenBluetooth() {
        // True when Bluetooth is unusable: no adapter, or adapter disabled.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开蓝牙
     *
     * @return
     */
    public boolean openBluetooth() {
        return (mBluetoothAdapter != null) ? mBluetoothAdapter.enable() : false;
    }

    /**
     * 请求系统打开蓝牙
     */
    public void toOpenBluetooth() {
        // Needs an Activity context; the answer arrives in that Activity's onActivityResult with
        // request code REQUEST_ENABLE_BT.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        ((Activity) mContext).startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }
    /**
     * 去往蓝牙系统设置界面
     */
    public void toOpenBluetoothSetting() {
        ((Activity) mContext).startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    /**
     * 清洗gatt缓存
     *
     * @return
     */
    private boolean refresh() {
        try {
            // Calls the non-public BluetoothGatt.refresh through reflection. Any exception,
            // including a null mBluetoothGatt before the first connection, is logged and yields
            // false.
            Method localMethod = mBluetoothGatt.getClass().getMethod("refresh");
            if (localMethod != null)
                return ((Boolean) localMethod.invoke(mBluetoothGatt)).booleanValue();
        } catch (Exception localException) {
            Log.e("refreshServices()", "An exception occured while refreshing device");
        }
        return false;
    }

    /**
     * 开始扫描
     */
    public void ble_startLeScan() {
        Log.d(tag, "ble_startLeScan---mBluetoothGatt");
        // 清除缓存
        refresh();

        try {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.startLeScan(leScanCallback);
            }
            // The 5 s timeout starts only after startLeScan returns; if it throws, no timeout is
            // armed.
            if (kScanTimeOutSecCountDownTimer != null) {
                kScanTimeOutSecCountDownTimer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice _device, int rssi, byte[] scanRecord) {
            Log.d(tag, "getAddress--->" + _device.getAddress() + "-----getName----->" + _device.getName());
            try {
                // On the first match, scanning and the scan timeout are stopped before connecting,
                // so the timeout cannot report CODE_FAIL while the connection is in progress.
                if (_device.getAddress().equals(macAddress)) {
                    stopBLELeScan();
                    kScanTimeOutSecCountDownTimer.cancel();
                    connectToDevice(_device);
                    KLog.d(tag, "扫描找到设备");
                }
            } catch (Exception e) {
                KLog.d(tag, "");
                e.printStackTrace();
            }
        }
    };
    /**
     * 关闭蓝牙连接
     */
    protected void closeBle() {
        // Disconnects but does not close; the GATT handle is closed in the STATE_DISCONNECTED
        // callback. Cancelling a timer that never started has no effect.
        Log.d(tag, "");
        try {
            if (mBluetoothGatt != null) {
                mBluetoothGatt.disconnect();
                if (UU1000BluetoothGattService != null) {
                    UU1000BluetoothGattService = null;
                }
            }
            kVerifyPwdSecTimer.cancel();
            kScanTimeOutSecCountDownTimer.cancel();
            kVerifyPwdTimeOutSecCountDownTimer.cancel();
            kWriteOpenTimeOutSecCountDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 状态回调函数
     */
    private BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Fires both for link loss and after closeBle's disconnect. open_state keeps a
            // completed open from being reported again as CODE_FAIL.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d(tag, "--onConnectionStateChange---断开链接");
                mBluetoothGatt.close();
                if (!open_state) {
                    onResult(CODE_FAIL);
                }
                refresh();
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                // A connected state with a non-success status is treated like a failed link:
                // close, report failure unless already open, clear cache.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.d(tag, "--onConnectionStateChange---连接成功");
                    // discoverServices only queues discovery; the outcome comes to
                    // onServicesDiscovered.
                    boolean isServer = mBluetoothGatt.discoverServices();
                    Log.i(tag, "Attempting to start service discovery:" + isServer);
                    if (!isServer) {
                        onResult(CODE_FAIL);
                    }
                } else {
                    Log.d(tag, "--onConnectionStateChange---链接失败");
                    mBluetoothGatt.close();
                    if (!open_state) {
                        onResult(CODE_FAIL);
                    }
                    refresh();
                }
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.d(tag, "找到服务了-onServicesDiscovered--1 " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.w(tag, "" + status);
                // Order matters: notifications on 1002 must be enabled before the handshake,
                // because all lock replies arrive there. The password then follows after the 200
                // ms kVerifyPwdSecTimer.
                if (findBluetoothGattService()) {
                    if (writeHandShakeByte()) {
                        // 握手命令发送成功后,延时发送校验密码
                        kVerifyPwdSecTimer.start();
                        KLog.d(tag, "");
                    } else {
                        KLog.d(tag, "写入握手命令抛出异常");
                        onResult(CODE_FAIL);
                    }
                } else {
                    KLog.d(tag, "服务解析抛出异常--->1");
                    onResult(CODE_FAIL);
                }
            } else {
                Log.d(tag, "onServicesDiscovered received: " + status);
                KLog.d(tag, "找服务抛出异常--->2");
                onResult(CODE_FAIL);
            }
        }

        /** 读属性 */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            System.out.println("onCharacteristicRead");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                characteristic.getProperties();
            }
        }

        /** 写描述 */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {

            System.out.println("onDescriptorWrite"
                    + "onDescriptorWrite = " + status + ", "
                    + "descriptor =" + descriptor.getUuid().toString());


        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        /** 收到蓝牙数据回调却到这方法 */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            // Only notifications from 1002 that decrypt to exactly 4 bytes, i.e. 7-byte packets,
            // are acted on; bytes[0] of the plain data is never checked.
            if (null != characteristic.getValue()) {
                if (characteristic.getUuid().equals(uuidFromString("1002"))) {
                    byte[] bytes = decrypt(characteristic.getValue());
                    if (bytes != null && bytes.length == 4) {
                        if (bytes[1] == 0x02 && bytes[2] == 0x01) {//收到发来开门返回值 开门指令响应帧
                            if (bytes[3] == 0x11) { //收到开门通过返回值
                                KLog.d(tag, "");
                                // The open timeout is armed before the write, so a write that
                                // never gets its confirming reply still ends in CODE_FAIL after 3
                                // s.
                                kWriteOpenTimeOutSecCountDownTimer.start();
                                boolean isOpen = writeOpenDoorByte();
                                if (!isOpen) {
                                    onResult(CODE_FAIL);
                                }
                                // The password reply has arrived, so its 3 s timeout is cancelled
                                // in both branches.
                                kVerifyPwdTimeOutSecCountDownTimer.cancel();
                                long l = (System.currentTimeMillis() - startTime) / 1000;
                                KLog.d(tag, "endTime---->" + l);
                            } else { //收到开门不通过返回值
                                kVerifyPwdTimeOutSecCountDownTimer.cancel();
                                onResult(CODE_FAIL);
                                Log.d(tag, "");
                            }
                        } else if (bytes[1] == 0x05 && bytes[2] == 0x01 && bytes[3] == 0x4f) { //发送开门指令后发来的 确认指令
                            // Confirmation of the open command. open_state is set before onResult,
                            // so the disconnect caused by closeBle does not add a failure.
                            Log.d(tag, "");
                            kWriteOpenTimeOutSecCountDownTimer.cancel();
                            open_state = true;
                            onResult(CODE_SUCCESS);
                        }
                    }
                }
            }
            System.out.println("--------onCharacteristicChanged-----");
        }

        /** 读描述 */
        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            System.out.println("rssi = " + rssi);
        }

        /** 写属性 */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            // Only logs; write outcomes do not affect the flow, which is driven by notifications
            // and timers. 0x0101 matches the value of BluetoothGatt.GATT_FAILURE.
            switch (status) {
                case BluetoothGatt.GATT_SUCCESS:
                    KLog.d("--------write success----- status:" + status);
                    break;
                case 0x0101:
                    KLog.d("--------write failure----- status:" + status);
                    break;
                default:
                    KLog.d("--------write status----- status:" + status);
            }
        }
    };

    /**
     * 解析服务,获取话柄
     */
    protected boolean findBluetoothGattService() {
        // Looks up service 1000 (cached) and characteristic 1002 and enables local notifications
        // on it. A missing service or characteristic throws inside the try, reports CODE_FAIL and
        // returns false.
        boolean b = false;
        KLog.d(tag, "findBluetoothGattService");
        try {
            if (UU1000BluetoothGattService == null) {
                UU1000BluetoothGattService = mBluetoothGatt.getService(uuidFromString("1000"));
            }
            BluetoothGattCharacteristic bluetoothGattCharacteristic = null;
            if (b == false) {
                bluetoothGattCharacteristic = UU1000BluetoothGattService
                        .getCharacteristic(uuidFromString("1002"));
            }
            b = mBluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
        } catch (Exception e) {
            onResult(CODE_FAIL);
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 写入握手命令
     */
    protected boolean writeHandShakeByte() {
        // Writes to characteristic 1001 through encryption; true only means the write was queued.
        boolean b = false;
        try {
            Log.d(tag, "写输入握手命令");
            BluetoothGattCharacteristic bluetoothGattCharacteristic1 = UU1000BluetoothGattService
                    .getCharacteristic(uuidFromString("1001"));
            byte[] bytes = new byte[]{};
            bluetoothGattCharacteristic1.setValue(encryption(bytes));
            b = mBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 写入密码
     *
     * @return
     */
    protected boolean writePassByte() {
        // Sends the frame {0xF1, 0x02, 0x03, pwd[0], pwd[1], pwd[2]} after encryption. It returns
        // false without writing if the service was cleared by closeBle.
        boolean b = false;
        try {
            if (UU1000BluetoothGattService != null) {
                Log.d(tag, "");
                BluetoothGattCharacteristic bluetoothGattCharacteristic = UU1000BluetoothGattService.getCharacteristic(uuidFromString("1001"));
                byte[] valuePass = new byte[]{(byte) 0xF1, 0x02, 0x03, pwd[0], pwd[1], pwd[2]};
                bluetoothGattCharacteristic.setValue(encryption(valuePass));
                b = mBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 写入开门指令
     */
    protected boolean writeOpenDoorByte() {
        // Same write path as the handshake, on characteristic 1001; called only after the lock
        // accepts the password.
        boolean b = false;
        try {
            Log.d(tag, "写入开锁命令");
            BluetoothGattCharacteristic bluetoothGattCharacteristic1 = UU1000BluetoothGattService
                    .getCharacteristic(uuidFromString("1001"));
            byte[] bytes = new byte[]{};
            bluetoothGattCharacteristic1.setValue(encryption(bytes));
            b = mBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 停止扫描
     */
    protected void stopBLELeScan() {
        KLog.d(tag, "stopBLELeScan");
        // Must receive the same leScanCallback instance passed to startLeScan for the scan to
        // stop.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * Interval equals duration, so onTick does no work. onFinish sends the password and starts the
     * 3 s reply timeout even if the write was not queued; in that case the timeout ends the
     * attempt.
     */
    private CountDownTimer kVerifyPwdSecTimer = new CountDownTimer(kVerifyPwdSec, kVerifyPwdSec) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            kVerifyPwdSecTimer.cancel();
            writePassByte();
            kVerifyPwdTimeOutSecCountDownTimer.start();
        }
    };

    /**
     * Reports CODE_FAIL if no scanned address matched within kScanTimeOutSec.
     */
    private CountDownTimer kScanTimeOutSecCountDownTimer = new CountDownTimer(kScanTimeOutSec, kScanTimeOutSec) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            kScanTimeOutSecCountDownTimer.cancel();
            try {
                stopBLELeScan();
                KLog.d(tag, "停止扫描抛出异常 1－－－>扫描超时");
                onResult(CODE_FAIL);
            } catch (Exception e) {
                KLog.d(tag, "停止扫描抛出异常 2");
                onResult(CODE_FAIL);
                e.printStackTrace();
            }
        }
    };
    /**
     * Started by kVerifyPwdSecTimer and cancelled when a password reply arrives; otherwise it
     * fails the attempt after 3 s.
     */
    private CountDownTimer kVerifyPwdTimeOutSecCountDownTimer = new CountDownTimer(kVerifyPwdTimeOutSec, kVerifyPwdTimeOutSec) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            kVerifyPwdTimeOutSecCountDownTimer.cancel();

            try {
                KLog.d(tag, "发校验密码后等待响应的超时秒数 1");
                onResult(CODE_FAIL);
            } catch (Exception e) {
                onResult(CODE_FAIL);
                KLog.d(tag, "发校验密码后等待响应的超时秒数 2");
                e.printStackTrace();
            }
        }
    };


    /**
     * Started just before writeOpenDoorByte and cancelled by the confirming reply.
     */
    private CountDownTimer kWriteOpenTimeOutSecCountDownTimer = new CountDownTimer(kWriteOpenTimeOutSec, kWriteOpenTimeOutSec) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            kWriteOpenTimeOutSecCountDownTimer.cancel();
            try {
                KLog.d(tag, "执行开锁命令超时秒数 1");
                onResult(CODE_FAIL);
            } catch (Exception e) {
                KLog.d(tag, "执行开锁命令超时秒数 2");
                onResult(CODE_FAIL);
                e.printStackTrace();
            }
        }
    };

    /**
     * The listener is called before teardown. Any result, including CODE_OPEN_BLE, disconnects and
     * cancels every timer.
     */
    protected void onResult(int code) {
        if (mBleOpenDoorListener != null) {
            mBleOpenDoorListener.result(code);
        }
        closeBle();
    }

    /**
     * Left-pads strings shorter than 8 characters with zeros, e.g. "1000" becomes "00001000",
     * before UUID.fromString. Strings of 8 or more characters and null pass through unchanged.
     */
    public static java.util.UUID uuidFromString(String uuid) {
        if (uuid != null) {
            int l = uuid.length();
            if (l < 8) {
                uuid = "00000000".substring(0, 8 - l) + uuid + "";
            }
        }
        return java.util.UUID.fromString(uuid);
    }

    /**
     * Set only when the open confirmation arrives; read by the connection callback to suppress
     * CODE_FAIL.
     */
    private boolean open_state;


    /**
     * Produces a packet 3 bytes longer than the input: {0x54, (n+1)^0x54, r^0x54, d[0]^r, ...}.
     * For a 6-byte password frame the output is 9 bytes with bytes[1] = 7^0x54 = 0x53. Empty input
     * gives the 3-byte header only.
     */
    private byte[] encryption(byte[] byte_CryptionData) {
        /**
         * 校验异或 加密后扔向门锁s
         */
        Log.d(tag, "source" + byte_CryptionData.length);
        byte[] bytes = new byte[byte_CryptionData.length + 3];
        Log.d(tag, "bytes" + bytes.length);
        bytes[0] = (byte) (0x54);
        bytes[1] = (byte) ((byte_CryptionData.length + 1) ^ bytes[0]);
        Random random = new Random();
        // r is in 0..127 and changes per packet. The receiver recovers it as bytes[0]^bytes[2].
        int i = random.nextInt(128);
        bytes[2] = (byte) (i ^ bytes[0]);
        // j starts at n-1, so every data byte is XORed with r into offsets 3..n+2.
        for (int j = bytes.length - 4; j >= 0; j--) {
            bytes[j + 3] = (byte) (i ^ byte_CryptionData[j]);
        }
        return bytes;
    }

    /**
     * 校验异或 返回解密后的数据
     * 分离出包头,包长,加密随机数,里面的数据
     * axam ^package length ^encryptRadom^[package length]
     */
    private byte[] decrypt(byte[] byte_Data) {
        // Inverse of encryption. Packets of 3 bytes or fewer give null. The length byte at index 1
        // is not read; the output length comes from the packet length alone.
        byte[] byteDeCryptionData = null;
        if (byte_Data.length > 3) {
            byteDeCryptionData = new byte[byte_Data.length - 3];
            // Recovers r, because (0x54 ^ r) ^ 0x54 = r when byte 0 is the 0x54 header.
            byte i = (byte) (byte_Data[0] ^ byte_Data[2]);
            for (int j = 0; j < (byte_Data.length - 3); j++) {
                byteDeCryptionData[j] = (byte) (byte_Data[j + 3] ^ i);
            }
        }
        return byteDeCryptionData;
    }


}

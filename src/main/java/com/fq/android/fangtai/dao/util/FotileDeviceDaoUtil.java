/*
 * Stores FDevice rows through DbHelper's DbUtils, grouped by the home id written into each row's
 * type column. Every per-home lookup goes through getEntityList. The current home comes from
 * Homes.getInstance().getCurHome(). Searches by device id or MAC wrap each row in a FotileDevice
 * to read its xDevice. Saves delete any row with the same id first, so a save replaces rather than
 * duplicates. Database errors are caught and printed, which leaves an empty list or an unchanged
 * table.
 */
package com.fq.android.fangtai.dao.util;

import com.fq.android.fangtai.db.FDevice;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.lidroid.xutils.db.sqlite.Selector;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.xlink.wifi.sdk.XlinkAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 数据库 操作类
 */
@NBSInstrumented
public class FotileDeviceDaoUtil{

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static FotileDeviceDaoUtil baseDaoUtil;

    public  static FotileDeviceDaoUtil getInstance(){
        if(baseDaoUtil==null)
            baseDaoUtil=new FotileDeviceDaoUtil();
        return baseDaoUtil;
    }

    /**
     * 删除某个家的设备列表
     * @param homeType
     */
    public void deleteListByHomeId(String homeType)
    {
        // Deletes the home's rows one at a time; a failure on one row is printed and the loop goes
        // on.
        List<FDevice> deviceBeans= getEntityList(homeType);
        for (FDevice deviceBean:deviceBeans)
        {
            try {
                DbHelper.getDbUtils().delete(deviceBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

       public void deleteAllFdevice( )
        {


            try {
                // Removes the FDevice rows of every home, not just one.
                DbHelper.getDbUtils().deleteAll(FDevice.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    /**
     * 插入或者更新当前家庭的一个设备
     * @param fDevice
     */
    public void insertOrUpdataCurHome(FDevice fDevice)
    {
        // Does nothing when no current home is set.
        if(Homes.getInstance().getCurHome()!=null)
        {
            try {
                // The row id becomes the device id parsed from the stored xDevice JSON. On a JSON
                // error the previous id stays.
                fDevice.setId(XlinkAgent.JsonToDevice(NBSJSONObjectInstrumentation.init(fDevice.getXDeviceJson())).getDeviceId());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A current-home row whose id matches is deleted here, and insertOrUpdata then deletes
            // by id again before saving.
            List<FDevice> devices=getCurHomeDeviceList();
            for(int i=0;i<devices.size();++i)
            {
                if(devices.get(i).getId()==fDevice.getId())
                {
                    deleteEntityById(fDevice);
                }
            }
            insertOrUpdata(Homes.getInstance().getCurHome().getId(),fDevice);

        }

    }
    public void insertOrUpdata(String  homeType, FDevice fDevice){
        // The home id goes into the type column, which is what getEntityList filters on.
        fDevice.setType(homeType);
        try {
            // Deleting by id before save means an existing row with this id is replaced rather
            // than added twice.
            deleteEntityById(fDevice);
            DbHelper.getDbUtils().save(fDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 根据Mac获取设备
     * @param mac
     * @return
     */
    public FDevice getFDeviceByMac(String homeid,String mac) {
        // Searches only this home and returns the first row whose xDevice MAC equals mac, or null.
        List<FDevice> fDevices = getEntityList(homeid);
        for (int i = 0; i < fDevices.size(); i++) {
              FotileDevice fotileDevice=new FotileDevice(fDevices.get(i));
            if (fotileDevice.xDevice.getMacAddress().equals(mac)) {
                return fDevices.get(i);
            }
        }
        return null;
    }

    /**
     * 数据查找
     * @param homeId
     * @return 返回 list
     */
    public List<FDevice> getEntityList(String  homeId)
    {
        List<FDevice> mEntity =new ArrayList<FDevice>();
        try {
            // If the query throws, the empty list created above is returned instead.
            mEntity = DbHelper.getDbUtils().findAll(Selector.from(FDevice.class).where("type","=",homeId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mEntity;
    }

    /**
     * 获取当前家的数据列表
     * @return
     */
    public  List<FDevice> getCurHomeDeviceList()
    {
        // With no current home a new empty list is returned and no query runs.
        return Homes.getInstance().getCurHome()==null?new ArrayList<FDevice>(): getEntityList(Homes.getInstance().getCurHome().getId());
    }

    public FDevice getFDeviceByDeviceid(long device_id) {

        // HomeManage is asked for the stored home list before Homes is read below.
        HomeManage.getInstance().getDbHomeList();
        if(Homes.getInstance().size()>0){
            // Walks the homes in Homes order and returns the first row whose device id matches. It
            // returns null when nothing matches or there are no homes.
            for(int j=0;j<Homes.getInstance().size();j++) {
                List<FDevice> fDevices = getEntityList(Homes.getInstance().get(j).getId());
                for (int i = 0; i < fDevices.size(); i++) {
                    FotileDevice fotileDevice = new FotileDevice(fDevices.get(i));
                    if (fotileDevice.xDevice.getDeviceId() == device_id) {
                        return fDevices.get(i);
                    }
                }
            }
        }
        return null;
    }

    public void deleteoneByDeviceId(long device_id) {

        // Unlike getFDeviceByDeviceid, this does not call getDbHomeList first. It deletes every
        // matching row in all homes, not only the first.
        if(Homes.getInstance().size()>0){
            for(int j=0;j<Homes.getInstance().size();j++) {
                List<FDevice> fDevices = getEntityList(Homes.getInstance().get(j).getId());
                for (int i = 0; i < fDevices.size(); i++) {
                    FotileDevice fotileDevice = new FotileDevice(fDevices.get(i));
                    if (fotileDevice.xDevice.getDeviceId() == device_id) {
                        deleteEntity(fDevices.get(i));
                    }
                }
            }
        }
    }

    /**
     * 删除一条数据
     * @param entity
     */
    public void deleteEntity(Object entity){
        try {
            // Errors are printed, not rethrown, so callers cannot tell whether the row was
            // removed.
            DbHelper.getDbUtils().delete(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一条数据
     * @param entity
     */
    public void deleteEntityById(FDevice entity){
        try {
            // Deletes by the row's id alone, whatever home its type holds.
            DbHelper.getDbUtils().deleteById(FDevice.class,entity.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}

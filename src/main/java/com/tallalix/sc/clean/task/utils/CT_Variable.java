package com.tallalix.sc.clean.task.utils;

import android.content.ContentValues;

import com.ixvirex.libbase.base.GlobalVariable;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 建立一个有关CleanTask的变量持久化类
 * 
 */
public class CT_Variable {

    /**
     * Values are stored as text in GlobalVariable rows found by key. With no matching row a new
     * one is inserted; otherwise every matching row is updated. Returns false only on
     * RuntimeException. A failed lookup in isHave also counts as absent and leads to an insert.
     */
    public static boolean putBoolean(String key,boolean value){
        try {
            GlobalVariable globalVariable=new GlobalVariable();
            if(isHave(key) == false){
                globalVariable.setKey(key);
                globalVariable.setValue(String.valueOf(value));
                globalVariable.save();
            }else {
                // Key is left unset here, so only the value is changed on the matching rows.
                globalVariable.setValue(String.valueOf(value));
                globalVariable.updateAll("key = ?",key);
            }
            return true;
        }catch (RuntimeException e){
            e.printStackTrace();
            return false;
        }
    }

    public static boolean putLong(String key,long value){
        try {
            GlobalVariable globalVariable=new GlobalVariable();
            if(isHave(key) == false){
                globalVariable.setKey(key);
                globalVariable.setValue(String.valueOf(value));
                globalVariable.save();
            }else {
                globalVariable.setValue(String.valueOf(value));
                globalVariable.updateAll("key = ?",key);
            }
            return true;
        }catch (RuntimeException e){
            e.printStackTrace();
            return false;
        }
    }

    public static boolean putString(String key,String value){
        try {
            // Null is stored as "", so getString later yields "" rather than null.
            if(value == null){
                value = "";
            }
            GlobalVariable globalVariable=new GlobalVariable();
            if(isHave(key) == false){
                globalVariable.setKey(key);
                globalVariable.setValue(value);
                globalVariable.save();
            }else {
                globalVariable.setValue(value);
                globalVariable.updateAll("key = ?",key);
            }
            return true;
        }catch (RuntimeException e){
            e.printStackTrace();
            return false;
        }
    }

    public static boolean getBoolean(String key,boolean defaultValue){
        try {
            // Only the first matching row is read. Any text other than "true", ignoring case,
            // parses as false.
            List<GlobalVariable> list = DataSupport.where("key = ?",key).find(GlobalVariable.class);
            if (list.size() > 0){
                return Boolean.parseBoolean(list.get(0).getValue());
            }else{
                return defaultValue;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static long getLong(String key,long defaultValue){
        try {
            List<GlobalVariable> list = DataSupport.where("key = ?",key).find(GlobalVariable.class);
            if (list.size() > 0){
                // A non-numeric stored value throws NumberFormatException, which is caught so
                // defaultValue is returned.
                return Long.parseLong(list.get(0).getValue());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static String getString(String key,String defaultValue){
        // A null default becomes "", so a missing key never yields null.
        if(defaultValue == null){
            defaultValue = "";
        }
        try {
            List<GlobalVariable> list = DataSupport.where("key = ?",key).find(GlobalVariable.class);
            if (list.size() > 0){
                return list.get(0).getValue();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static void deleteByWhere(String key){
        try {
            // Removes every row with this key; failures are only logged.
            DataSupport.deleteAll(GlobalVariable.class, "key = ?", key);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean update(Class<?> modelClass, ContentValues values, long id){
        try {
            // Gives true whenever no RuntimeException is thrown, even if no row with this id
            // exists.
            DataSupport.update(modelClass, values,id);
            return true;
        }catch (RuntimeException e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Also false when the query itself fails.
     */
    public static boolean isHave(String key){
        try {
            List<GlobalVariable> list = DataSupport.where("key = ?",key).find(GlobalVariable.class);
            if (list.size() > 0){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }
}

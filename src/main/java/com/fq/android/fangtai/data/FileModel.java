/*
 * Describes a file or directory for display and can travel between Android components as a
 * Parcelable. Getters fill in missing values from the file system at path. The name comes from the
 * last path segment, the create time from lastModified, and the parent from File.getParent or the
 * external storage root. A size of 0 is replaced by FileHelper.getChildCount. getType ignores the
 * stored type and derives an icon type from the name. fileId is not written to the parcel.
 */
package com.fq.android.fangtai.data;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.fq.android.fangtai.helper.FileHelper;
import com.fq.android.fangtai.helper.ToolsHelper;

import java.io.File;

public class FileModel implements Parcelable {

    private String path;//路径
    private int type=0;//文件类型
    private String name;//文件名
    private long createTime;//创建时间
    private long fileSize=0;//大小
    private String parentPath;//父目录路径
    private boolean isDirectory;//是否是目录
    private String fileId;
    public FileModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two must change
     * together. fileId is left null after unparceling.
     */
    protected FileModel(Parcel in) {
        path = in.readString();
        type = in.readInt();
        name = in.readString();
        createTime = in.readLong();
        fileSize = in.readLong();
        parentPath = in.readString();
        isDirectory = in.readByte() != 0;
    }

    /**
     * isDirectory stays false and type stays 0 with this constructor.
     */
    public FileModel(String path, String name, long createTime, long fileSize) {
        this.path = path;
        this.name = name;
        this.createTime = createTime;
        this.fileSize = fileSize;
    }
    public FileModel(String path, String name, long createTime, long fileSize, boolean isDirectory) {
        this.path = path;
        this.name = name;
        this.createTime = createTime;
        this.fileSize = fileSize;
        this.isDirectory = isDirectory;
    }
    public FileModel(String path, String name, long createTime, long fileSize, boolean isDirectory,String parentPath) {
        this.path = path;
        this.name = name;
        this.createTime = createTime;
        this.fileSize = fileSize;
        this.isDirectory = isDirectory;
        this.parentPath=parentPath;
    }
    /**
     * Only path and the flag are set; name, create time, parent and size are derived by their
     * getters.
     */
    public FileModel(String path, boolean isDirectory) {
        this.path = path;
        this.isDirectory = isDirectory;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPath() {
        return ToolsHelper.isNullString(path);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        // The type field is not read here; a value given to setType only reaches the parcel and
        // toString.
        return FileHelper.getFileTypeIcon(getName());
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
       String shownName="";
        // With no stored name the last path segment is shown, e.g. "/sdcard/a/b.txt" gives
        // "b.txt".
        if(ToolsHelper.isNull(name)){
            File file=new File(path);
            shownName=file!=null?file.getName():"...";
        }else{
            shownName=  ToolsHelper.isNullString(name);
        }
        return shownName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        // A stored 0 means unknown, so the file's lastModified is returned; File gives 0 for a
        // missing file.
        if(0==createTime){
            File file=new File(path);
            if (file!=null){
                return  file.lastModified();
            }

        }
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getParentPath() {
        String shownParentPath="";
        if(ToolsHelper.isNull(parentPath)){
            File file=new File(path);
            // "/sdcard/a/b.txt" gives "/sdcard/a". A path with no parent, such as "b.txt", gives
            // the external storage directory path.
            shownParentPath=file.getParent()!=null?file.getParent():Environment.getExternalStorageDirectory().getPath();
        }else{
            shownParentPath=  parentPath;
        }
        return shownParentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public long getFileSize() {
        // For a stored 0 the value returned comes from FileHelper.getChildCount, not from a byte
        // size.
        if(0==fileSize){
            File file=new File(path);
            if (file!=null){
                return  FileHelper.getChildCount(file);
            }

        }
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }


    @Override
    public String toString() {
        return "FileModel{" +
                "path='" + path + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", createTime=" + createTime +
                ", fileSize=" + fileSize +
                ", parentPath='" + parentPath + '\'' +
                ", isDirectory=" + isDirectory +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeLong(createTime);
        dest.writeLong(fileSize);
        dest.writeString(parentPath);
        // The boolean is one byte, 1 or 0, which the Parcel constructor reads back with != 0.
        dest.writeByte((byte) (isDirectory ? 1 : 0));
    }

    /**
     * Parcelable requires this CREATOR; it rebuilds each FileModel through the Parcel constructor.
     */
    public static final Parcelable.Creator<FileModel> CREATOR = new Parcelable.Creator<FileModel>() {
        public FileModel createFromParcel(Parcel source) {
            return new FileModel(source);
        }

        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    };
}

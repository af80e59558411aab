/*
 * Holds face settings as a mutable bean: a Long id, a file format, an implementation side, an auth
 * count, a register count and a vendor, each with a plain getter and setter. The public constants
 * name format, implementation and vendor strings and an input range of 1 to 3. Neither the
 * constructors nor the setters compare the fields against these constants, so any string or int is
 * stored as given.
 */
package com.ixvifen.epassplus.db.table;

public class FaceInfo {

    public static final String FACE_FORMAT_PNG = "png";
    public static final String FACE_FORMAT_JPG = "jpg";
    public static final String FACE_FORMAT_BITMAP = "bitmap";

    /**
     * No member here applies these bounds; for example, setFaceAuthNum(5) stores 5, and 0 or a
     * negative value is kept the same way.
     */
    public static final int FACE_MIN_INPUT_NUMBER = 1;
    public static final int FACE_MAX_INPUT_NUMBER = 3;

    public static final String FACE_IMPL_CLIENT = "client";
    public static final String FACE_IMPL_SERVER = "server";

    public static final String FACE_VENDOR_OTHER = "other";
    public static final String FACE_VENDOR_EPASS = "epass";

    private Long id;

    private String faceFileFormat;

    private String faceImplDevice;

    private int faceAuthNum;

    private int faceRegisterNum;

    private String maintainFaceVendor;

    /**
     * Sets every field in declaration order; the two ints come between faceImplDevice and
     * maintainFaceVendor, auth count before register count.
     */
    public FaceInfo(Long id, String faceFileFormat, String faceImplDevice, int faceAuthNum, int faceRegisterNum, String maintainFaceVendor) {
        this.id = id;
        this.faceFileFormat = faceFileFormat;
        this.faceImplDevice = faceImplDevice;
        this.faceAuthNum = faceAuthNum;
        this.faceRegisterNum = faceRegisterNum;
        this.maintainFaceVendor = maintainFaceVendor;
    }

    /**
     * Same as the six-argument form except id, which stays null until setId is called.
     */
    public FaceInfo(String faceFileFormat, String faceImplDevice, int faceAuthNum, int faceRegisterNum, String maintainFaceVendor) {
        this.faceFileFormat = faceFileFormat;
        this.faceImplDevice = faceImplDevice;
        this.faceAuthNum = faceAuthNum;
        this.faceRegisterNum = faceRegisterNum;
        this.maintainFaceVendor = maintainFaceVendor;
    }

    /**
     * Leaves every String null and both counts 0.
     */
    public FaceInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFaceFileFormat() {
        return faceFileFormat;
    }

    public void setFaceFileFormat(String faceFileFormat) {
        this.faceFileFormat = faceFileFormat;
    }

    public String getFaceImplDevice() {
        return faceImplDevice;
    }

    public void setFaceImplDevice(String faceImplDevice) {
        this.faceImplDevice = faceImplDevice;
    }

    public int getFaceAuthNum() {
        return faceAuthNum;
    }

    public void setFaceAuthNum(int faceAuthNum) {
        this.faceAuthNum = faceAuthNum;
    }

    public int getFaceRegisterNum() {
        return faceRegisterNum;
    }

    public void setFaceRegisterNum(int faceRegisterNum) {
        this.faceRegisterNum = faceRegisterNum;
    }

    public String getMaintainFaceVendor() {
        return maintainFaceVendor;
    }

    public void setMaintainFaceVendor(String maintainFaceVendor) {
        this.maintainFaceVendor = maintainFaceVendor;
    }
}

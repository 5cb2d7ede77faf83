/*
 * Immutable pair of the id and URL the server returns for an uploaded file. Both fields are final
 * and set once in the constructor without validation, so either may be null.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file;

public class UploadFileInfoFromServer {
    private final String fileId;
    private final String fileUrl;

    public UploadFileInfoFromServer(String fileId, String fileUrl) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
    }


    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    @Override
    public String toString() {
        return "UploadFileInfoFromServer{" +
                "fileId='" + fileId + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                '}';
    }
}

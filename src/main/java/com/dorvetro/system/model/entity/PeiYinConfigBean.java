/*
 * Chapter configuration holding a package URL, the clips to record, and share title, description,
 * link and image. chapter_id and chapter_name have no getters.
 */
package com.dorvetro.system.model.entity;

import java.util.List;

public class PeiYinConfigBean {

    private int chapter_id;
    private String chapter_name;
    private String package_url;
    private List<Mp4RecordConfigVo> record_list;
    private String share_title;
    private String share_desc;
    private String share_linkurl;
    private String share_imgurl;

    public String getPackage_url() {
        return package_url;
    }

    /**
     * Returns the list itself, not a copy. Changes made through it, such as setResult on an entry,
     * are therefore seen by every holder.
     */
    public List<Mp4RecordConfigVo> getRecord_list() {
        return record_list;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_linkurl() {
        return share_linkurl;
    }

    public String getShare_imgurl() {
        return share_imgurl;
    }
}

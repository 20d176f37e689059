/*
 * Lists POI search results, one row per PoiItem showing its title and snippet, through
 * BaseQuickAdapter and the alimap_item_search layout.
 */
package com.lm.zhanghe.alimap;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.zhanghe.R;

import java.util.List;

public class MapSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public MapSearchAdapter(List<PoiItem> data) {
        super(R.layout.alimap_item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // convert runs for each bound row, so recycled rows get both texts replaced.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_snippet, item.getSnippet());
    }
}

/*
 * Shows one level of the product category tree. onCreate titles the screen from the "name" extra
 * and asks the ProductSortManager singleton to load the sorts under the "id" extra, reporting
 * through SubCategoryHandler. That handler's code 30 calls refreshSorts, which copies the loaded
 * list into the adapter. Tapping a row either opens another SubCategoryActivity for that category
 * or, for a leaf, stores its id in the CategoryFilter query and opens ProductListActivity.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.CategoryFilter;
import com.zalvazo.wenwan.ui.fragment.adapter.CategoryAdapter;
import com.zalvazo.wenwan.ui.fragment.adapter.ProductSortManager;
import com.zalvazo.wenwan.ui.goods.ProductListActivity;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.List;

public class SubCategoryActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private ListView categoryListView;
	private CategoryAdapter adapter;
	private List<ProductSort> sorts;
	LoadingDialog progressDialog;
	@SuppressLint("HandlerLeak")
	Handler handler = new SubCategoryHandler(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.category_layout);
		initViews();
	}

	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		this.categoryListView = ((ListView) findViewById(R.id.category_listview));
		this.adapter = new CategoryAdapter();
		this.categoryListView.setAdapter(this.adapter);
		this.categoryListView.setOnItemClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText(getIntent()
				.getStringExtra("name"));
		String id = getIntent().getStringExtra("id");
		ProductSortManager.getInstance().setHandler(this.handler)
				.loadSubSorts(id);
	}

	/**
	 * Called from the handler once the sorts are loaded. A null or empty result leaves the adapter
	 * showing its current rows.
	 */
	final void refreshSorts() {
		this.sorts = ProductSortManager.getInstance().getSorts();
		if ((this.sorts == null) || (this.sorts.size() == 0)) {
			return;
		}
		this.adapter.setSorts(this.sorts);
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		openSort(position);
	}

	private void openSort(int position) {
		ProductSort sort = sorts.get(position);
		// Putting the literal first treats a null isSub as a leaf instead of throwing.
		if ("1".equals(sort.getIsSub())) {
			Intent intent = new Intent(this, SubCategoryActivity.class);
			intent.putExtra("id", sort.getCategoryId());
			startActivity(intent);
		} else {
			// The category id reaches ProductListActivity through the shared filter, not through
			// the intent.
			CategoryFilter.getInstance().getQuery()
					.setCategoryId(sort.getCategoryId());
			startActivity(new Intent(this, ProductListActivity.class));
		}
	}

}

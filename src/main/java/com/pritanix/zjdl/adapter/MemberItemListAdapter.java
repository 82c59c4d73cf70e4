/*
 * Feeds a RecyclerView with a member page. Position 0 is a header showing the user's avatar,
 * level, name, wallet and balance, and each later position is a row whose icon and title come from
 * two resource arrays loaded once in the constructor. Every shown value is read from the
 * UserSession singleton at bind time, so rebinding is how fresh data appears, and refreshHeader
 * asks for a partial rebind that reloads only the avatar. Row taps open screens chosen by adapter
 * position. Header taps first send users who are not logged in to the login screen. Every
 * navigation casts context to Activity, so it must be one.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.memberInfo.MemberInfoActivity;
import com.pritanix.zjdl.ui.myCollectList.MyCollectListActivity;
import com.pritanix.zjdl.ui.myCouponList.MyCouponListActivity;
import com.pritanix.zjdl.ui.myOrderList.MyOrderListActivity;
import com.pritanix.zjdl.ui.mySpecialBuying.MySpecialBuyingActivity;
import com.pritanix.zjdl.ui.myTeambuying.MyTeambuyingActivity;
import com.pritanix.zjdl.ui.wallet.WalletActivity;
import com.pritanix.zjdl.utils.NetworkUtils;
import com.pritanix.zjdl.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private Drawable[] icons;
    private String[] titles;
    /**
     * Filled by String.format with the month and year figures in bindItem. Its first four
     * characters form the first line and stay unstyled, while index 4 onward, the newline and the
     * figures, is greyed and shrunk.
     */
    private String summaryFormat = "我的订单\n本月：%s，年度：%s";
    /**
     * Used only by the header avatar tap, and only for a logged-in user; while null, that tap does
     * nothing further.
     */
    private View.OnClickListener clickListener;

    public MemberItemListAdapter(Context context) {
        this.context = context;
        // Icons are resolved once here, and their count fixes the number of rows. Titles are
        // indexed in step, so member_item_title needs at least as many entries as
        // member_item_icons.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.member_item_icons);
        icons = new Drawable[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            icons[i] = typedArray.getDrawable(i);
        }
        // Recycle only after the last getDrawable, since a recycled TypedArray can no longer be
        // read.
        typedArray.recycle();
        TypedArray typedArrayTitles = context.getResources().obtainTypedArray(R.array.member_item_title);
        titles = new String[typedArrayTitles.length()];
        for (int i = 0; i<typedArrayTitles.length(); i++)
        {
            titles[i] = typedArrayTitles.getString(i);
        }
        typedArrayTitles.recycle();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: with 7 icons there would be 8 positions, 0 to 7.
        return icons.length+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 1 occurs only at position 0, so this cast matches the holder onCreateViewHolder
        // built for that type.
        if (getItemViewType(position)==1){
            bindHeader((HeaderViewHolder) holder,position);
        }else {
            bindItem((ItemViewHolder)holder,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType ==1){
            // Inflated with a null parent, so the XML root's layout params are dropped; the
            // explicit RecyclerView.LayoutParams make the row full width and as tall as its
            // content.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_header_item_list,null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_item_item_list,null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        }
    }

    /**
     * position is unused, since the header always reads straight from the session.
     */
    private void bindHeader(HeaderViewHolder holder, int position) {
        loadHeaderAvatar(holder);

        String level = UserSession.getInstance().getLevel();
        if (!TextUtils.isEmpty(level)){
            holder.tv_level.setText(level);
        }else {
            // An empty level is written as empty text rather than skipped, so the view never keeps
            // a value from an earlier bind.
            holder.tv_level.setText("");
        }

        String userName = UserSession.getInstance().getUserName();
        if (!TextUtils.isEmpty(userName)){
            holder.tv_name.setText(userName);
        }else {
            holder.tv_name.setText("未登录");
        }

        String wallet = UserSession.getInstance().getWallet(); //钱袋子
        if (!TextUtils.isEmpty(wallet)){
            // The session string is shown as-is after a yuan sign, so "12.5" becomes "￥12.5"; a
            // null or empty value shows "￥0".
            holder.tv_wallet.setText("￥"+wallet);
        }else {
            holder.tv_wallet.setText("￥0");
        }

        String zoblig = UserSession.getInstance().getZoblig(); //互助金，余额
        if (!TextUtils.isEmpty(zoblig)){
            holder.tv_balance.setText("￥"+zoblig);
        }else {
            holder.tv_balance.setText("￥0");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, and super routes it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it must be a String, although RecyclerView may
            // merge several pending payloads into this list. Any value other than alter_header
            // leaves the holder as it was.
            String payload = (String) payloads.get(0);
            switch (payload) {
                case "alter_header":
                    // The cast relies on alter_header being sent only for position 0, as
                    // refreshHeader does.
                    loadHeaderAvatar((HeaderViewHolder) holder);
                    break;
            }
        }
    }

    /**
     * With a URL in the session, Glide loads it into the circular view with a cross-fade and shows
     * the default avatar until it arrives. With no URL, the default avatar itself goes through
     * Glide, so the same fade applies.
     */
    private void loadHeaderAvatar(HeaderViewHolder holder){
        String header = UserSession.getInstance().getHeader();
        if (!TextUtils.isEmpty(header)){
            DrawableRequestBuilder requestBuilder = Glide.with(context).load(header);
            requestBuilder.crossFade();
            requestBuilder.placeholder(R.drawable.avatar_default);
            requestBuilder.into(holder.iv_header);
        }else {
            DrawableRequestBuilder requestBuilder = Glide.with(context).load(R.drawable.avatar_default);
            requestBuilder.crossFade();
            requestBuilder.into(holder.iv_header);
        }
    }

    private void bindItem(ItemViewHolder holder, int position) {
        // Row positions start at 1 because 0 is the header, so position-1 indexes the resource
        // arrays.
        holder.iv_icon.setImageDrawable(icons[position-1]);
        // The first row's title is a two-line summary, not a plain title. A value that
        // NetworkUtils.isNumeric accepts gets a percent sign, so "35" becomes "35%", while other
        // values are inserted unchanged.
        if (position==1){
            String monthTaskPercent = UserSession.getInstance().getMonthTaskPercent();
            String yearTaskPercent = UserSession.getInstance().getYearTaskPercent();
            String monthNumber = NetworkUtils.isNumeric(monthTaskPercent)?monthTaskPercent+"%": monthTaskPercent;
            String yearNumber = NetworkUtils.isNumeric(yearTaskPercent)?yearTaskPercent+"%": yearTaskPercent;
            SpannableString spannableString = new SpannableString(String.format(summaryFormat,monthNumber,yearNumber));
            spannableString.setSpan(new ForegroundColorSpan(0xFF9C9C9C),4,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 12sp is converted to pixels with the system display metrics. Both spans cover index
            // 4 to the end, so only the first four characters keep the TextView's own colour and
            // size.
            spannableString.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,12, Resources.getSystem().getDisplayMetrics())),4,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_title.setText(spannableString);
            // This row's count is the order number, not either task percentage.
            holder.tv_number.setText(UserSession.getInstance().getOrderNumber());
        }else {
            holder.tv_title.setText(titles[position-1]);
            // This check runs before the switch, so the last row always shows no count: with 8
            // positions, position 7 is blank even though the switch stops at 6.
            if (position==getItemCount()-1){
                holder.tv_number.setText("");
            }else {
                // Rows 2 to 6 each show a different session count, and any other position gets an
                // empty count.
                switch (position){
                    case 2:
                        holder.tv_number.setText(UserSession.getInstance().getCouponNumber());
                        break;
                    case 3:
                        holder.tv_number.setText(UserSession.getInstance().getGroupNumber());
                        break;
                    case 4:
                        holder.tv_number.setText(UserSession.getInstance().getReservedNumber());
                        break;
                    case 5:
                        holder.tv_number.setText(UserSession.getInstance().getBuyerNumber());
                        break;
                    case 6:
                        holder.tv_number.setText(UserSession.getInstance().getCollectNumber());
                        break;
                    default:
                        holder.tv_number.setText("");
                        break;
                }
            }
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_header)
        CircleImageView iv_header;
        @BindView(R.id.tv_level)
        TextView tv_level;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_wallet)
        TextView tv_wallet;
        @BindView(R.id.tv_balance)
        TextView tv_balance;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.iv_header)
        public void actionUserInfo(View view){
            if (!UserSession.getInstance().isOutsiderLoggedIn()) {
                // A user who is not logged in goes to the login screen, and the listener is
                // skipped.
                LoginActivity.start((Activity) context);
                return;
            }
            if (clickListener!=null){
                clickListener.onClick(view);
            }
        }

        @OnClick(R.id.lly_wallet)
        public void actionWallet(View view){
            if (!UserSession.getInstance().isOutsiderLoggedIn()) {
                LoginActivity.start((Activity) context);
                return;
            }

            // Unlike the avatar tap, the wallet tap opens its screen directly and never calls
            // clickListener.
            WalletActivity.start((Activity) context);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_number)
        TextView tv_number;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current place, and positions 1 to 7 map to
            // screens. Any other value, including NO_POSITION while an update is pending, does
            // nothing.
            switch (getAdapterPosition()){
                case 1:
                    MyOrderListActivity.start((Activity) context);
                    break;
                case 2:
                    MyCouponListActivity.start((Activity) context);
                    break;
                case 3:
                    MyTeambuyingActivity.start((Activity) context);
                    break;
                case 4:
                    // Row 4 calls showShopcarFragment on the host only when the reserved count is
                    // non-empty and parses above zero, for example "2". A count of "0" or an empty
                    // one shows a toast instead, and the first branch needs context to be a
                    // MainActivity.
                    if (!TextUtils.isEmpty(UserSession.getInstance().getReservedNumber())
                            &&Double.valueOf(UserSession.getInstance().getReservedNumber())>0){
                        ((MainActivity)context).showShopcarFragment();
                    }else {
                        ToastUtils.showToast(context,"暂无预留产品!");
                    }
                    break;
                case 5:
                    MySpecialBuyingActivity.start((Activity) context);
                    break;
                case 6:
                    MyCollectListActivity.start((Activity) context);
                    break;
                case 7:
                    MemberInfoActivity.start((Activity) context);
                    break;
            }
        }
    }

    public void refreshHeader(){
        // Marks only the header as changed and passes the alter_header payload, so the payload
        // overload reloads just the avatar instead of rebinding all the header text.
        notifyItemChanged(0,"alter_header");
    }

    // view type 1 is the header at position 0, 2 is a regular item
    @Override
    public int getItemViewType(int position) {
        if (position==0)
            return 1;
        else return 2;
    }
}

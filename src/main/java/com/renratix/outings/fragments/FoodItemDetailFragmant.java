/*
 * Shows one food menu's items in a horizontal list, with a search box that filters them as the
 * text changes. The menu and a position arrive in the arguments bundle and are read in onCreate.
 * onCreateView binds the views, and populateViews builds the adapter from the menu's items.
 * Tapping an item passes it to the host activity, which onAttach requires to implement
 * OnFragmentInteractionListener. A keyboard listener registered on the activity removes the
 * adapter's tooltip whenever the keyboard opens. It is unregistered in onDestroyView.
 */
package com.renratix.outings.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.FoodItemAdapter;
import com.renratix.outings.objects.FoodMenuItemObject;
import com.renratix.outings.objects.FoodMenuObject;
import com.renratix.outings.support.RecyclerItemClickListener;
import com.renratix.outings.support.Utils;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FoodItemDetailFragmant.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FoodItemDetailFragmant#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FoodItemDetailFragmant extends Fragment {
    private static final String ARG_FOODMENU = "foodMenuItem";
    private static final String ARG_POSITION = "position";

    private FoodMenuObject foodMenuObject;
    private int position;


    /**
     * Set in onAttach and cleared in onDetach. Item taps call it without a null check, so they
     * rely on the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the keyboard registration from populateViews until onDestroyView unregisters it and
     * sets it to null.
     */
    private Unregistrar keyboardEventListener;
    @InjectView(R.id.searchEditText)
    AppCompatEditText searchEditText;

    /**
     * Created in populateViews. The search watcher and the item tap handler both use it.
     */
    private FoodItemAdapter mAdapter;



    public FoodItemDetailFragmant() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param foodMenuObject The food menu to show.
     * @param position The position of the menu.
     * @return A new instance of fragment FoodItemDetailFragmant.
     */
    public static FoodItemDetailFragmant newInstance(FoodMenuObject foodMenuObject,int position) {
        FoodItemDetailFragmant fragment = new FoodItemDetailFragmant();
        Bundle args = new Bundle();
        // The menu is stored as Serializable, so onCreate reads it back from the bundle, including
        // after the fragment is re-created.
        args.putSerializable(ARG_FOODMENU, foodMenuObject);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            foodMenuObject = (FoodMenuObject) getArguments().getSerializable(ARG_FOODMENU);
            // getInt gives 0 when the key is absent.
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_food_item_detail_fragmant, container, false);
        // Binding must come before populateViews, which uses recyclerView and searchEditText.
        ButterKnife.inject(this, view);
        populateViews();
        return view;
    }

    private void populateViews()
    {
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);

        // The adapter is built over the menu's item list. Tap positions below are resolved through
        // this same adapter.
        mAdapter = new FoodItemAdapter(getContext(),foodMenuObject.getFoodMenuItems());
        recyclerView.setAdapter(mAdapter);
        // A tap passes the adapter's item at the touched position to the host; a long press does
        // nothing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mListener.onFragmentInteraction(mAdapter.getItem(position));
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        // Registered on the activity rather than this view, so it outlives the view unless
        // onDestroyView unregisters it.
        keyboardEventListener = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {

            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Only opening the keyboard triggers work; closing it leaves the tooltip as it is.
                if(isOpen)
                {
                    mAdapter.removeToolTip();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host that cannot receive item taps is caught before any tap
        // can happen.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer points at the activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the handle to null after unregistering makes a repeated onDestroyView skip the
        // unregister.
        if (keyboardEventListener != null) {
            keyboardEventListener.unregister();
            keyboardEventListener = null;
        }
    }

    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // There is no null check here. populateViews creates mAdapter right after attaching
            // this watcher, before any text can be typed.
            mAdapter.filter(searchEditText.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            boolean handled = false;
            // Only the search action is consumed, by hiding the keyboard. Other actions return
            // false for default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideOnScreenKeyBoard(getContext(), v);
                handled = true;
            }
            return handled;
        }
    };

    /**
     * This interface must be implemented by activities that contain this
     * fragment to receive the selected food menu item.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(FoodMenuItemObject foodMenuItemObject);
    }
}

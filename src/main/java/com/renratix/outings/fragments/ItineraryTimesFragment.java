package com.renratix.outings.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ItineraryRecyclerSimpleAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.ItineraryObject;
import com.renratix.outings.objects.TodaysResponseObject;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ItineraryTimesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ItineraryTimesFragment extends Fragment {


    @InjectView(R.id.itineraryTimesList)
    RecyclerView itineraryTimesList;
    /**
     * Key under which newInstance stores the itinerary and onCreate reads it back.
     */
    private static final String ARG_ITINERAY = "itinerary";
    private ItineraryRecyclerSimpleAdapter itineraryRecyclerSimpleAdapter;
    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;

    public ItineraryTimesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the itinerary object.
     *
     * @param itineraryObject Parameter .
     * @return A new instance of fragment ItineraryTimesFragment.
     */
    public static ItineraryTimesFragment newInstance(ItineraryObject itineraryObject) {
        ItineraryTimesFragment fragment = new ItineraryTimesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITINERAY, itineraryObject);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null when no arguments were supplied.
     */
    private ItineraryObject itineraryObject;
    LayoutInflater layoutInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itineraryObject = (ItineraryObject)getArguments().getSerializable(ARG_ITINERAY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater=inflater;
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.itinerary_times_fragment_layout, container, false);
        ButterKnife.inject(this, view);

        populateData();
        return view;
    }

    /**
     * Fills the list only when today's object exists and the passed itinerary has times; otherwise
     * no adapter is set and the list stays blank. Entries go in this order: itinerary times, lunch
     * specials, dinner specials, newsletters, then the updates object as one entry.
     */
    private void populateData() {

        TodaysResponseObject todaysResponseObject = ((GoClub) getActivity().getApplication()).getCourseTodaysObject();
        if(todaysResponseObject!=null){
            ArrayList<Object> info=new ArrayList<>();
            // The times added come from the passed itineraryObject.
            if(itineraryObject!=null && itineraryObject.getItineraryTimes()!=null){
                if(itineraryObject.getItineraryTimes().size()>0){
                    info.addAll(itineraryObject.getItineraryTimes());
                }
            }

            if(todaysResponseObject.getSpecialLunchArrayForToday()!=null){

                if(todaysResponseObject.getSpecialLunchArrayForToday().size()>0){
                    info.addAll(todaysResponseObject.getSpecialLunchArrayForToday());
                }
            }

            if(todaysResponseObject.getSpecialDinnerArrayForToday()!=null){

                if(todaysResponseObject.getSpecialDinnerArrayForToday().size()>0){
                    info.addAll(todaysResponseObject.getSpecialDinnerArrayForToday());
                }
            }

            if(todaysResponseObject.getNewsletters()!=null){
                if(todaysResponseObject.getNewsletters().size()>0){
                    info.addAll(todaysResponseObject.getNewsletters());
                }
            }

            if(todaysResponseObject.updatesExist()){
                info.add(todaysResponseObject.getUpdates());
            }

            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            itineraryTimesList.setLayoutManager(linearLayoutManager);

            // Passes the ids of the first and last itinerary times, so it runs only when
            // itineraryObject holds at least one. With a single time, both ids are the same.
            if(itineraryObject!=null && itineraryObject.getItineraryTimes()!=null && itineraryObject.getItineraryTimes().size()>0){
                itineraryRecyclerSimpleAdapter=new ItineraryRecyclerSimpleAdapter(getContext(),info,itineraryObject.getItineraryTimes().get(0).getId(),itineraryObject.getItineraryTimes().get(itineraryObject.getItineraryTimes().size()-1).getId());
                itineraryTimesList.setAdapter(itineraryRecyclerSimpleAdapter);
            }


        }
    }
}
